// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the logged-in member.
package com.android1111.api.data.JobData;

public class UserData {
    private String userID;
    private String account;
    private String talentNo;
    private String name;
    private String email;
    private String mobilePhone;
    private String accessToken;
    private String refreshToken;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getTalentNo() { return talentNo; }
    public void setTalentNo(String talentNo) { this.talentNo = talentNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
}
