/*
 * Holds the values of one row of a job-detail list through plain getters and setters, with no
 * checks or logic. Every field starts as null, and contentType as false, until its setter is
 * called.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import java.util.ArrayList;

/**
 * One row of a detail list. contentType false is a section header (title only), true a body row.
 */
public class JobDetailContentData {
    private String title;
    private String content;
    private String content2;
    /**
     * Defaults to false, so a row built without setContentType is read as a header row.
     */
    private boolean contentType;
    private String xPoint;
    private String yPoint;
    /**
     * The three lists stay null until set, so readers must check for null before iterating them.
     */
    private ArrayList<String> infoArrayList;
    private ArrayList<String> adArrayList;
    private String benefitTip;
    private ArrayList<String> placeArrayList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public boolean isContentType() {
        return contentType;
    }

    public void setContentType(boolean contentType) {
        this.contentType = contentType;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }

    public ArrayList<String> getInfoArrayList() {
        return infoArrayList;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to that
     * list show up through this row, and the other way round.
     */
    public void setInfoArrayList(ArrayList<String> infoArrayList) {
        this.infoArrayList = infoArrayList;
    }

    public ArrayList<String> getAdArrayList() {
        return adArrayList;
    }

    public void setAdArrayList(ArrayList<String> adArrayList) {
        this.adArrayList = adArrayList;
    }

    public String getBenefitTip() {
        return benefitTip;
    }

    public void setBenefitTip(String benefitTip) {
        this.benefitTip = benefitTip;
    }

    /** The list given to setPlaceArrayList itself, so callers can add to it. */
    public ArrayList<String> getPlaceArrayList() {
        return placeArrayList;
    }

    public void setPlaceArrayList(ArrayList<String> placeArrayList) {
        this.placeArrayList = placeArrayList;
    }
}
