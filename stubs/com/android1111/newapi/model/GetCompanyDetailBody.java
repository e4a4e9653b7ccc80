// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the request body of the company detail call, kept for the API log.
package com.android1111.newapi.model;

public class GetCompanyDetailBody {
    private final String companyId;

    public GetCompanyDetailBody(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() { return companyId; }
}
