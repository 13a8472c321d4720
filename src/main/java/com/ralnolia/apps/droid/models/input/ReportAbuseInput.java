/*
 * Reports abuse against an object: free text plus the object's type and numeric id, keyed
 * object_type and object_id. The constructor sets all three, and setters can change each one.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


public class ReportAbuseInput {


    private String report;
    @SerializedName("object_type")
    private String objectType;
    /**
     * An int, so ids above 2147483647 do not fit, unlike the long demandId in DemandReportInput.
     */
    @SerializedName("object_id")
    private int objectId;

    public ReportAbuseInput(String report, String objectType, int objectId) {
        this.report = report;
        this.objectType = objectType;
        this.objectId = objectId;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getReport() {
        return report;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setReport(String report) {
        this.report = report;
    }
}
