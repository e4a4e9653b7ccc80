/*
 * Immutable row of job-listing fields and flags, one per job shown in a list or detail view.
 */
package dorvovia.app1111.Data

data class JobViewData(val jobId: String, val jobName: String, val companyName: String, val workplace: String,
                       val salary: String, val urgent: Boolean, val replyDays: Int,
                       val isCollect: Boolean, val isRead: Boolean, val isAddToApplicationBox: Boolean)
