// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// a row of the member's collected companies.
package com.android1111.api.data.JobData;

public class CollectCompanyData {
    private String companyID;
    private String companyName;
    private String district;
    private String trade;
    private int totalCount;
    private boolean ltd;
    private boolean happiness;
    private boolean foreign;
    private boolean science;
    private boolean top;
    private boolean valid;
    private boolean read;
    private boolean select;
    private boolean newPosition;

    public String getCompanyID() { return companyID; }
    public void setCompanyID(String companyID) { this.companyID = companyID; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getTrade() { return trade; }
    public void setTrade(String trade) { this.trade = trade; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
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
    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isNewPosition() { return newPosition; }
    public void setNewPosition(boolean newPosition) { this.newPosition = newPosition; }
}
