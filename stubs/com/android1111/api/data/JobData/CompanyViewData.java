// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// a row of the companies the member watched (date_in: the day it was watched).
package com.android1111.api.data.JobData;

public class CompanyViewData {
    private String organ_no;
    private String organ_name;
    private String city;
    private String trade;
    private int job_count;
    private String date_in;
    private boolean collected;
    private boolean read;
    private boolean select;

    public String getOrgan_no() { return organ_no; }
    public void setOrgan_no(String organ_no) { this.organ_no = organ_no; }
    public String getOrgan_name() { return organ_name; }
    public void setOrgan_name(String organ_name) { this.organ_name = organ_name; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getTrade() { return trade; }
    public void setTrade(String trade) { this.trade = trade; }
    public int getJob_count() { return job_count; }
    public void setJob_count(int job_count) { this.job_count = job_count; }
    public String getDate_in() { return date_in; }
    public void setDate_in(String date_in) { this.date_in = date_in; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
