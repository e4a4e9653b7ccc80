// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// a company row (search results, similar companies).
package com.android1111.api.data.JobData;

public class CompanyData {
    private String companyId;
    private String companyName;
    private String companyTrade;
    private String district;
    private int positionCount;
    private int totalCount;
    private boolean collected;
    private boolean read;
    private boolean ltd;
    private boolean happiness;
    private boolean foreign;
    private boolean science;
    private boolean top;

    public CompanyData() {
    }

    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyTrade() { return companyTrade; }
    public void setCompanyTrade(String companyTrade) { this.companyTrade = companyTrade; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public int getPositionCount() { return positionCount; }
    public void setPositionCount(int positionCount) { this.positionCount = positionCount; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isLtd() { return ltd; }
    public void setLtd(boolean ltd) { this.ltd = ltd; }
    public boolean isHappiness() { return happiness; }
    public void setHappiness(boolean happiness) { this.happiness = happiness; }
    public boolean isForeign() { return foreign; }
    public void setForeign(boolean foreign) { this.foreign = foreign; }
    public boolean isScience() { return science; }
    public void setScience(boolean science) { this.science = science; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
}
