package com.talnodex.status.effects.maker.mvmaster.Retrofit;

/**
 * Element of the "ReportData" list in SwOptions_Response; no caller reads its fields.
 */
public class SwOption_Model {
}
