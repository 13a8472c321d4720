/*
 * A bottom sheet that takes a free-text abuse report, adds it to a ReportAbuseInput supplied
 * through setInput, and sends it through the API asynchronously. The send button validates the
 * text and submits it. The callback shows a toast and dismisses the sheet on an okay status, shows
 * the server's messages for any other status, and reports HTTP, network or connectivity failures
 * as toasts.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralnolia.apps.droid.models.input.ReportAbuseInput;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReportAbuseSheet extends BottomSheetDialogFragment {

    public ReportAbuseInput input;
    public ReportAbuseBinding binding;

    /**
     * The input must be set and the trimmed description must be longer than two characters; for
     * example, "ab " trims to 2 characters and shows the rejection toast, while "abc" is stored
     * and sent.
     */
    public void submitReport() {
        GeneralHelper.hideKeyboard(getActivity());
        if (input != null && binding.inputDescription.getEditText().getText().toString().trim().length() > 2) {
            input.setReport(binding.inputDescription.getEditText().getText().toString().trim());
            sendReport();
        } else {
            Toast.makeText(getActivity(), getString(R.string.report_abuse_information_regect), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * This sends input as it currently stands; submitReport sets the report text before calling
     * it.
     */
    public final void sendReport() {
        ApiUtils.getOptService().sendReportAbuse(input).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> apiCall, ApiResponse<BaseResponse> response) {
                // The response can arrive after the sheet has been removed; returning early avoids
                // calling getActivity or getString on a detached fragment.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Only the okay status counts as success; any other status shows the server's
                    // messages in an error dialog.
                    switch (response.body().getStatus()) {
                        case okay:
                            Toast.makeText(getActivity(), getString(R.string.report_abuse_success), Toast.LENGTH_SHORT).show();
                            dismiss();
                            break;
                        default:
                            GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                            break;
                    }
                } else Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> apiCall, Throwable throwable) {
                throwable.printStackTrace();
                // Any exception thrown while showing the failure toast, such as one from a
                // detached fragment, is caught and dropped.
                try {
                    // Connectivity chooses the message: when connected, the request itself failed;
                    // otherwise the no-internet message is shown.
                    if (NetworkHelper.isConnected(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    }
                    else Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ReportAbuseBinding.inflate(inflater, container, false);

        binding.closeButton.setOnClickListener(this::onCancelClick);
        binding.sendButton.setOnClickListener(this::onSubmitClick);

        return binding.getRoot();
    }

    private void onCancelClick(View v) {
        dismissSheet();
    }
    private void onSubmitClick(View v) {
        submitReport();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void dismissSheet() {
        dismiss();
    }

    /**
     * This must be called before a submit; while input is null, submitReport only shows the
     * rejection toast.
     */
    public void setInput(ReportAbuseInput input) {
        this.input = input;
    }
}
