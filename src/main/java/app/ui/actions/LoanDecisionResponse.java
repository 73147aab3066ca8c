/*
 * Handles the server's answer to a loan decision request by closing the dialog and redirecting to
 * the matching process-button action. Two facts pick one of four state names: whether the reply is
 * "true" in any case, and whether the view data's data URI contains "reject". The chosen name is
 * appended to the GET-request path.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public final class LoanDecisionResponse implements Response.Listener {

    public LoanDecisionResponse(final ClickUtilities clickUtilities, final ActionUtilities actionUtilities, final ViewData viewData) {
        super();
        this.clickUtilities = clickUtilities;
        this.actionUtilities = actionUtilities;
        this.viewData = viewData;
    }

    public final ClickUtilities clickUtilities;
    public final ActionUtilities actionUtilities;
    public final ViewData viewData;

    @Override
    public final void onResponse(final Object response) {
        final ClickUtilities clicks = this.clickUtilities;
        final ActionUtilities actions = this.actionUtilities;
        final ViewData data = this.viewData;
        final String status = (String)response;
        final String currentState;
        // Example: the reply "TRUE" with a data URI containing "reject" gives
        // duration_true_reject_true, and any reply other than "true" gives a duration_false state.
        if (status.equalsIgnoreCase("true")) {
            actions.hideDialog();
            currentState = data.dataUri.contains("reject") ? "duration_true_reject_true" : "duration_true_reject_false";
        } else {
            actions.hideDialog();
            currentState = data.dataUri.contains("reject") ? "duration_false_reject_true" : "duration_false_reject_false";
        }
        // The URI is opened through the app action scheme as the GET prefix followed by, for
        // example, /loanApplication/processButton/duration_false_reject_false.
        String uri = ActionUtilities.ViewAction.GET_REQUEST.getValue() + "/loanApplication/processButton/" + currentState;
        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam("app://reward/action/", uri);
        clicks.dynamicViewHelper.urlRedirection(clicks.context, urlRedirectionParam);
    }
}
