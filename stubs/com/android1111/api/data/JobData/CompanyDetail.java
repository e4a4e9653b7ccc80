// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the company page's data (xpoint: latitude, ypoint: longitude). The list getters return the stored lists.
package com.android1111.api.data.JobData;

import java.util.ArrayList;

public class CompanyDetail {
    private String companyName;
    private String trade;
    private String tradeDescription;
    private String address;
    private String industrailParkName;
    private String mrtDisplayName;
    private String xpoint;
    private String ypoint;
    private String tel;
    private String fax;
    private String web;
    private String interViewFileWeb;
    private String newsLink;
    private String capital;
    private String chairman;
    private String staff;
    private String brief;
    private String products;
    private String benefit;
    private String benefitTip;
    private String companyLogo;
    private String companyBanner;
    private String stamp;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImg;
    private ArrayList<String> brands = new ArrayList<>();
    private ArrayList<String> linkInfo = new ArrayList<>();
    private ArrayList<String> linkAD = new ArrayList<>();
    private ArrayList<String> linkPlace = new ArrayList<>();
    private ArrayList<String> introductionArray = new ArrayList<>();
    private int positionCount;

    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getTrade() { return trade; }
    public void setTrade(String trade) { this.trade = trade; }
    public String getTradeDescription() { return tradeDescription; }
    public void setTradeDescription(String tradeDescription) { this.tradeDescription = tradeDescription; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getIndustrailParkName() { return industrailParkName; }
    public void setIndustrailParkName(String industrailParkName) { this.industrailParkName = industrailParkName; }
    public String getMrtDisplayName() { return mrtDisplayName; }
    public void setMrtDisplayName(String mrtDisplayName) { this.mrtDisplayName = mrtDisplayName; }
    public String getXpoint() { return xpoint; }
    public void setXpoint(String xpoint) { this.xpoint = xpoint; }
    public String getYpoint() { return ypoint; }
    public void setYpoint(String ypoint) { this.ypoint = ypoint; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getFax() { return fax; }
    public void setFax(String fax) { this.fax = fax; }
    public String getWeb() { return web; }
    public void setWeb(String web) { this.web = web; }
    public String getInterViewFileWeb() { return interViewFileWeb; }
    public void setInterViewFileWeb(String interViewFileWeb) { this.interViewFileWeb = interViewFileWeb; }
    public String getNewsLink() { return newsLink; }
    public void setNewsLink(String newsLink) { this.newsLink = newsLink; }
    public String getCapital() { return capital; }
    public void setCapital(String capital) { this.capital = capital; }
    public String getChairman() { return chairman; }
    public void setChairman(String chairman) { this.chairman = chairman; }
    public String getStaff() { return staff; }
    public void setStaff(String staff) { this.staff = staff; }
    public String getBrief() { return brief; }
    public void setBrief(String brief) { this.brief = brief; }
    public String getProducts() { return products; }
    public void setProducts(String products) { this.products = products; }
    public String getBenefit() { return benefit; }
    public void setBenefit(String benefit) { this.benefit = benefit; }
    public String getBenefitTip() { return benefitTip; }
    public void setBenefitTip(String benefitTip) { this.benefitTip = benefitTip; }
    public String getCompanyLogo() { return companyLogo; }
    public void setCompanyLogo(String companyLogo) { this.companyLogo = companyLogo; }
    public String getCompanyBanner() { return companyBanner; }
    public void setCompanyBanner(String companyBanner) { this.companyBanner = companyBanner; }
    public String getStamp() { return stamp; }
    public void setStamp(String stamp) { this.stamp = stamp; }
    public String getShareTitle() { return shareTitle; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    public String getShareContent() { return shareContent; }
    public void setShareContent(String shareContent) { this.shareContent = shareContent; }
    public String getShareLink() { return shareLink; }
    public void setShareLink(String shareLink) { this.shareLink = shareLink; }
    public String getShareImg() { return shareImg; }
    public void setShareImg(String shareImg) { this.shareImg = shareImg; }
    public ArrayList<String> getBrands() { return brands; }
    public void setBrands(ArrayList<String> brands) { this.brands = brands; }
    public ArrayList<String> getLinkInfo() { return linkInfo; }
    public void setLinkInfo(ArrayList<String> linkInfo) { this.linkInfo = linkInfo; }
    public ArrayList<String> getLinkAD() { return linkAD; }
    public void setLinkAD(ArrayList<String> linkAD) { this.linkAD = linkAD; }
    public ArrayList<String> getLinkPlace() { return linkPlace; }
    public void setLinkPlace(ArrayList<String> linkPlace) { this.linkPlace = linkPlace; }
    public ArrayList<String> getIntroductionArray() { return introductionArray; }
    public void setIntroductionArray(ArrayList<String> introductionArray) { this.introductionArray = introductionArray; }
    public int getPositionCount() { return positionCount; }
    public void setPositionCount(int positionCount) { this.positionCount = positionCount; }
}
