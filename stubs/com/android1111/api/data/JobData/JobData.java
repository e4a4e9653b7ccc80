// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// one open job of a company.
package com.android1111.api.data.JobData;

public class JobData {
    private String jobId;
    private String jobName;
    private String companyName;
    private String workplace;
    private String salary;
    private boolean urgent;
    private int replyDays;

    public String getJobId() { return jobId; }
    public void setJobId(String jobId) { this.jobId = jobId; }
    public String getJobName() { return jobName; }
    public void setJobName(String jobName) { this.jobName = jobName; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getWorkplace() { return workplace; }
    public void setWorkplace(String workplace) { this.workplace = workplace; }
    public String getSalary() { return salary; }
    public void setSalary(String salary) { this.salary = salary; }
    public boolean isUrgent() { return urgent; }
    public void setUrgent(boolean urgent) { this.urgent = urgent; }
    public int getReplyDays() { return replyDays; }
    public void setReplyDays(int replyDays) { this.replyDays = replyDays; }
}
