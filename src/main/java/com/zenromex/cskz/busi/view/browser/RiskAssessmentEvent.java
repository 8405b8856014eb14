/*
 * EventBus event carrying, unchanged, the string a page passed to JsObject.riskAssessmentFinished;
 * nothing is parsed or checked.
 */
package com.zenromex.cskz.busi.view.browser;

import com.zenromex.cskz.ui.event.Event;

/**
 * JS与Android交互，风险评估的event
 */
public class RiskAssessmentEvent implements Event {

    private String riskAssessmentResult = null;

    public RiskAssessmentEvent(String riskAssessmentResult) {
        this.riskAssessmentResult = riskAssessmentResult;
    }

    public String getRiskAssessmentResult() {

        return this.riskAssessmentResult;
    }

}
