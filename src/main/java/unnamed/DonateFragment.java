/*
 * Runs a donation screen in one of two modes set by the arguments. With a demand parcelable, it
 * shows that need's items and progress. Otherwise it loads donation subjects from the init request
 * and offers cash, item, health or ziarat donations. Typed or picked amounts go into the shared
 * total held by AppSingleton, which buildDonateRecord reads along with the chosen subject, items
 * and place. A valid payment click shows PaymentDialog, sendDonate posts the record and opens the
 * returned payment page, and onResume later checks the stored hash and shows the result.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.models.ADonateDemandItem;
import com.ralnolia.apps.droid.models.ADonateItem;
import com.ralnolia.apps.droid.models.ADonateItemRecord;
import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.ADonateSubject;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.enums.DonateType;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.responces.DonatePaymentResponse;
import com.ralnolia.apps.droid.models.responces.DonateResultResponse;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.viewmodels.DonateViewModel;
import com.ralnolia.apps.droid.models.viewmodels.InitViewModel;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every instance needs an arguments bundle, because onCreateView and onInitLoaded read it
 * directly. The three factories below always set one, even when it is empty.
 */
public class DonateFragment extends Fragment {

    /**
     * Stays null until the first places emission after loadPlaces. Until then openPlaceSelector
     * does nothing. In demand mode loadPlaces is never called, so it stays null.
     */
    public ArrayList<APlace> places;
    /**
     * Null until the user picks a place. buildDonateRecord then sends place id 0.
     */
    public APlace selectedPlace;

    public DonateViewModel donateViewModel;

    public FragmentDonateBinding binding;
    public AppSingleton appSingleton;
    /**
     * Holds the name of the DonateType currently shown. It is rewritten whenever the user switches
     * subject, and updateVisibilityForType reads it.
     */
    public String donateTypeName;
    public int donateId;
    public DonateSubjectAdapter subjectAdapter;
    public DonateItemAdapter itemAdapter;
    public ZiaratItemAdapter ziaratAdapter;
    public static String ARG_VOW_ITEM_IDENTIFIER = "VOW_ITEM_IDENTIFIER";
    public static String ARG_DONATE_ID = "DONATE_ID";
    public static String ARG_DEMAND = "DEMAND";
    /**
     * When non-null, the fragment is in demand mode: the subject lists, view models and amount
     * watchers are never set up.
     */
    public APlaceNeed demand = null;
    /**
     * Must be non-null before onPaymentButtonClicked or buildDonateRecord runs in subject mode. It
     * is first set by setupSubjects once the init result arrives.
     */
    public ADonateSubject selectedSubject;
    /**
     * Set from a successful sendDonate response and cleared by onResume once the result check has
     * been sent.
     */
    public String paymentHash;
    public boolean checkPending; // Check remote server on next onResume.

    /**
     * A null identifier leaves the bundle empty, and the fragment then relies on ARG_DONATE_TYPE
     * or the first subject.
     */
    public static DonateFragment newInstanceWithVowItem(String vowItemIdentifier) {
        DonateFragment donateFragment = new DonateFragment();
        Bundle bundle = new Bundle();
        if (vowItemIdentifier != null) {
            bundle.putString(ARG_VOW_ITEM_IDENTIFIER,vowItemIdentifier);
        }
        donateFragment.setArguments(bundle);
        return donateFragment;
    }

    /**
     * Only positive ids are stored. onInitLoaded treats a missing key, which reads as 0, as no id,
     * so 0 and negative ids behave the same.
     */
    public static DonateFragment newInstanceWithDonateId(int DonateId) {
        DonateFragment donateFragment = new DonateFragment();
        Bundle bundle = new Bundle();
        if (DonateId > 0) {
            bundle.putInt(ARG_DONATE_ID, DonateId);
        }
        donateFragment.setArguments(bundle);
        return donateFragment;
    }
    /**
     * The demand must be parcelable here, because onCreateView reads it back with getParcelable to
     * choose demand mode.
     */
    public static DonateFragment newInstanceWithDemand(APlaceNeed Demand) {
        DonateFragment donateFragment = new DonateFragment();
        Bundle bundle = new Bundle();
        if (Demand != null) {
            bundle.putParcelable(ARG_DEMAND,Demand);
        }
        donateFragment.setArguments(bundle);
        return donateFragment;
    }

    /**
     * Zeroes the shared total before going back, so the next donation screen does not start from
     * this one's amounts.
     */
    private void resetAmount(View view) {
        appSingleton.setDonateAmount(new BigDecimal(0));
        AppContainer.getInstance().getNavigator().back();
    }

    /**
     * Assumes the hosting activity implements ToolbarHost; otherwise the cast throws
     * ClassCastException.
     */
    public final void setupToolbar() {
        ((ToolbarHost) getActivity()).setSupportActionBar(binding.toolbar.getRoot());
        binding.toolbar.titleText.setText(getString(R.string.vow));
        binding.toolbar.actionButton.setVisibility(View.GONE);
        binding.toolbar.backButton.setOnClickListener(this::resetAmount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDonateBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupToolbar();

        appSingleton = AppSingleton.getAppSingleton(getActivity());

        // A missing key yields null here, and that selects subject mode below.
        demand = getArguments().getParcelable(ARG_DEMAND);

        if (demand == null) {
            // This must name a DonateType constant. setupSubjects and updateVisibilityForType pass
            // it to DonateType.valueOf, which throws on null or an unknown name. onInitLoaded may
            // overwrite it from ARG_DONATE_ID, and gives the first subject's type when it is null.
            donateTypeName = getArguments().getString(Args.ARG_DONATE_TYPE);

            binding.recyclerSubjects.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerSubjects.setHasFixedSize(true);

            binding.recyclerDonateItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerDonateItems.setHasFixedSize(true);

            binding.recyclerItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerItemList.setHasFixedSize(true);

            binding.recyclerZiaratItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.recyclerZiaratItems.setHasFixedSize(true);

            binding.layoutDemand.getRoot().setVisibility(View.GONE);

            final InitViewModel initViewModel = ViewModelProviders.of(this).get(InitViewModel.class);
            initViewModel.init();
            // Subjects are only built once this init result arrives. Until then selectedSubject
            // stays null.
            initViewModel.getInitRepository().observe(getViewLifecycleOwner(), this::onInitLoaded);

            view.findViewById(R.id.button_payment).setOnClickListener(this::onPaymentButtonClicked);

            // Both inputs add into the same shared total, so cash and ziarat amounts are kept by
            // difference rather than overwritten.
            addAmountWatcher(binding.inputCashAmount);
            addAmountWatcher(binding.inputZiaratAmount);

            donateViewModel = ViewModelProviders.of(this).get(DonateViewModel.class);
            donateViewModel.init();
            donateViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showNetworkState);
        } else {
            // In demand mode the text shows the shared total as it stands, normally 0 after the
            // previous screen reset it.
            updateAmountText();

            binding.recyclerItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerItemList.setHasFixedSize(true);

            fadeIn(binding.layoutItemList);
            binding.layoutDonateItems.setVisibility(View.GONE);
            binding.layoutDemand.getRoot().setVisibility(View.VISIBLE);
            binding.layoutDemand.textSerial.setText(demand.getPlace().getSerial());
            binding.layoutDemand.textDate.setText(DateFormatHelper.getJalaliDateFormatted(demand.getDate()));
            binding.layoutDemand.textAddress.setText(demand.getPlace().getAddress());
            // Shows the amount collected, a separator word, the total and the currency string, all
            // joined into one line.
            binding.layoutDemand.textCollected.setText(demand.getCollect() + " از " + demand.getTotal() + " " + getActivity().getString(R.string.toman));
            // The bar's maximum is the total need, so a need with 300 collected of 1000 shows 30
            // percent.
            binding.layoutDemand.progressCollected.setMax(demand.getTotal());
            binding.layoutDemand.progressCollected.setProgress(demand.getCollect());
            setupDemandItems(demand.getItems());

            view.findViewById(R.id.button_payment).setOnClickListener(this::onDemandPaymentClicked);
        }

        // When the flag is off the place row starts hidden.
        if (!FeatureFlag.isEnabled()) {
            binding.layoutPlace.setVisibility(View.GONE);
        }

        binding.buttonSelectPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlaceSelector();
            }
        });

        return view;

    }

    /**
     * The Snackbar retry action only reloads places, not the init data.
     */
    private void onRetryClicked(View view) {
        loadPlaces();
    }

    /**
     * Demand mode checks only that the total is positive. intValue truncates, so a total of 0.9
     * counts as 0 and shows the amount error.
     */
    private void onDemandPaymentClicked(View view) {
        GeneralHelper.hideKeyboard(getActivity());

        if (appSingleton.getDonateAmount().intValue() > 0) {
            // Set before the dialog so onResume knows to check for a result. sendDonate clears it
            // again if the request fails.
            checkPending = true;
            showPaymentDialog();
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_validation_not_amount), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The total lives in the app-wide singleton, so it must be reset here or it would carry
        // over into the next donation screen.
        appSingleton.setDonateAmount(new BigDecimal(0));

    }

    private void onInitLoaded(InitResponse result) {

        // getInt yields 0 for a missing key, so only ids stored by newInstanceWithDonateId take
        // this path. If several donates share the id, the last one wins; if none match,
        // donateTypeName keeps the argument value. With no type from either, the first subject is
        // selected.
        if (getArguments() != null && getArguments().getInt(ARG_DONATE_ID) > 0) {
            final int donateId = getArguments().getInt(ARG_DONATE_ID);
            DonateFragment.this.donateId = donateId;

            for (int i = 0; i < result.getResult().getDonates().size(); i++) {
                if (result.getResult().getDonates().get(i).getId() == donateId) {
                    donateTypeName = result.getResult().getDonates().get(i).getIdentifier().toString();
                }
            }

        }
        if (donateTypeName == null && !result.getResult().getDonates().isEmpty())
            donateTypeName = result.getResult().getDonates().get(0).getIdentifier().toString();


        setupSubjects(result.getResult().getDonates());

    }

    private void onDialogConfirmed() {
        sendDonate();
    }

    /**
     * Each subject kind has its own rule. Cash needs only a positive total. Item, health and
     * unknown need a selection in itemAdapter and a positive total. Ziarat needs a selection in
     * ziaratAdapter and a positive total. Any other type shows the selected-items error.
     */
    private void onPaymentButtonClicked(View view) {
        GeneralHelper.hideKeyboard(getActivity());


        if (selectedSubject.getIdentifier() == DonateType.d_cash) {

            if (appSingleton.getDonateAmount().intValue() > 0) {
                checkPending = true;
                showPaymentDialog();
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_validation_not_amount), Toast.LENGTH_LONG).show();
            }

        } else if (selectedSubject.getIdentifier() == DonateType.d_item || selectedSubject.getIdentifier() == DonateType.d_health || selectedSubject.getIdentifier() == DonateType.unknown) {

            if (itemAdapter != null && itemAdapter.hasSelection()) {
                if (appSingleton.getDonateAmount().intValue() > 0) {
                    checkPending = true;
                    showPaymentDialog();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_validation_not_amount), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_validation_not_selected), Toast.LENGTH_LONG).show();
            }

        } else if (selectedSubject.getIdentifier() == DonateType.d_ziarat) {

            if (ziaratAdapter != null && ziaratAdapter.hasSelection()) {
                if (appSingleton.getDonateAmount().intValue() > 0) {
                    checkPending = true;
                    showPaymentDialog();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_validation_not_amount), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_validation_not_selected), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.error_selected_items), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog shows a record built from the current total as it is. sendDonate later builds a
     * fresh record when the user confirms.
     */
    public final void showPaymentDialog() {
        final PaymentDialog paymentDialog = PaymentDialog.newInstance(this::onDialogConfirmed);
        paymentDialog.setDonateRecord(buildDonateRecord());
        paymentDialog.show(getChildFragmentManager(), "");
    }

    public void sendDonate() {

        ApiService apiService = ApiUtils.getOptService();

        // Building the record again here picks up any change made while the dialog was open.
        final ADonateRecord donateRecord = buildDonateRecord();
        BigDecimal multiplier = new BigDecimal("10");
        // The total sent is the shared amount times ten. For example, 5000 entered is sent as
        // 50000, while the dialogs show 5000.
        donateRecord.setDonateTotal(appSingleton.getDonateAmount().multiply(multiplier));

        apiService.sendDonate(donateRecord).enqueue(new ApiCallback<DonatePaymentResponse>() {
            @Override
            public void onResponse(ApiCall<DonatePaymentResponse> call, ApiResponse<DonatePaymentResponse> response) {
                if (response.isSuccessful()) {

                    // The hash is stored before the browser opens, so the check in onResume can
                    // use it when the user comes back.
                    paymentHash = response.body().getResult().getHash();

                    final String url = "https://donate.example" + response.body().getResult().getUrl() + "?hash=" + response.body().getResult().getHash();

                    openUrl(url);

                } else {
                    Toast.makeText(getActivity(), "خطا در پرداخت", Toast.LENGTH_SHORT).show();
                    // Clearing the flag keeps onResume from sending a result check for a payment
                    // that never started.
                    checkPending = false;
                }
            }

            @Override
            public void onFailure(ApiCall<DonatePaymentResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "خطا در پرداخت", Toast.LENGTH_SHORT).show();
                checkPending = false;
            }
        });

    }

    public final void openUrl(String url) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(viewIntent);
    }

    /**
     * The callback reads the same subjects list that the adapter shows, so the position it reports
     * indexes that list.
     */
    public final void setupSubjects(final ArrayList<ADonateSubject> subjects) {
        final DonateSubjectAdapter.DonateTypeSelectedCallback callback = new DonateSubjectAdapter.DonateTypeSelectedCallback() {
            @Override
            public void onSelected(View view, int position) {
                onSubjectSelected(subjects, view, position);
            }
        };

        subjectAdapter = new DonateSubjectAdapter(subjects, callback);
        binding.recyclerSubjects.setAdapter(subjectAdapter);
        // Throws if donateTypeName is null or is not a DonateType name. This happens, for
        // instance, when init returns no donates and no type argument was given.
        subjectAdapter.setSelectedType(DonateType.valueOf(donateTypeName));


        // The loop does not break, so when several subjects share the type, the last one ends up
        // as selectedSubject and has its items set up last. A ziarat subject is also scrolled into
        // view.
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).getIdentifier() == DonateType.valueOf(donateTypeName)) {
                selectedSubject = subjects.get(i);
                if (subjects.get(i).getIdentifier() != DonateType.d_ziarat ) {
                    setupDonateItems(subjects.get(i).getDonateItems());
                } else {
                    setupZiaratItems(subjects.get(i).getDonateItems());
                    binding.recyclerSubjects.scrollToPosition(i);
                }
            }
        }

        updateVisibilityForType();
    }

    /**
     * The switch has no default, so a type outside these five cases changes no layout. Choosing
     * cash also starts loadPlaces each time.
     */
    public final void updateVisibilityForType() {

        final DonateType donateType = DonateType.valueOf(donateTypeName);

        switch (donateType) {
            case d_item:
            case d_health:
            case unknown:
                fadeIn(binding.layoutItemList);
                fadeOut(binding.layoutCash);
                fadeOut(binding.layoutPlace);
                fadeOut(binding.layoutZiarat);
                break;
            case d_cash:
                fadeOut(binding.layoutItemList);
                fadeIn(binding.layoutCash);
                fadeIn(binding.layoutPlace);
                fadeOut(binding.layoutZiarat);
                loadPlaces();
                break;
            case d_ziarat:
                fadeOut(binding.layoutItemList);
                fadeOut(binding.layoutCash);
                fadeOut(binding.layoutPlace);
                fadeIn(binding.layoutZiarat);
                break;
        }

    }

    /**
     * Each call adds an observer to the LiveData that getPlaces returns, tied to the view
     * lifecycle. The spinner hides and places is replaced on every emission.
     */
    public final void loadPlaces() {

        binding.progressPlaces.setVisibility(View.VISIBLE);

        donateViewModel.getPlaces().observe(getViewLifecycleOwner(), new Observer<ArrayList<APlace>>() {
            @Override
            public void onChanged(ArrayList<APlace> placesList) {
                binding.progressPlaces.setVisibility(View.GONE);
                places = placesList;
            }
        });

    }

    /**
     * Uses the activity's fragment manager, so the dialog is shown above the activity rather than
     * as a child of this fragment.
     */
    public void openPlaceSelector() {

        if (places != null) {
            final SelectorDialog selectorDialog = SelectorDialog.newInstance(places);
            selectorDialog.setSelectionListener(new SelectorDialog.SelectionListener() {
                @Override
                public void onSelected(Object item) {
                    onPlaceSelected(item);
                }
            });
            if (!selectorDialog.isAdded()) {
                selectorDialog.show(getActivity().getSupportFragmentManager(), "SELECTOR");
            }
        }

    }

    /**
     * The selector only returns entries taken from places, so the cast matches. A place titled
     * Hall with serial 12 shows as "Hall - 12".
     */
    private void onPlaceSelected(Object item) {
        selectedPlace = (APlace) item;
        binding.inputPlace.getEditText().setText(String.format(Locale.getDefault(), "%s - %s", selectedPlace.getTitle(), selectedPlace.getSerial()));
    }

    /**
     * Clears selected and amount on every item before showing them, so an old choice cannot reach
     * buildDonateRecord. A null list empties the list, but the layout is still made visible.
     */
    public final void setupDonateItems(ArrayList<ADonateItem> items) {


        binding.layoutDonateItems.setVisibility(View.VISIBLE);

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
                items.get(i).setAmount(new BigDecimal(0));
            }

            final DonateItemAdapter.DonateTypeSelectedCallback callback = new DonateItemAdapter.DonateTypeSelectedCallback() {
                @Override
                public void onSelected(View view, int position) {
                    onItemSelected(items, view, position);
                }
            };

            itemAdapter = new DonateItemAdapter(items, callback);
            binding.recyclerDonateItems.setAdapter(itemAdapter);
        } else {
            binding.recyclerDonateItems.setAdapter(null);
        }


    }

    /**
     * Resets the items in the same way as setupDonateItems, but puts them in the vertical ziarat
     * list.
     */
    public final void setupZiaratItems(ArrayList<ADonateItem> items) {


        binding.layoutZiarat.setVisibility(View.VISIBLE);

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
                items.get(i).setAmount(new BigDecimal(0));
            }

            final ZiaratItemAdapter.ZiaratListener callback = new ZiaratItemAdapter.ZiaratListener() {
                @Override
                public void onSelected(View view, int position) {
                    onZiaratSelected(view, position);
                }
            };

            ziaratAdapter = new ZiaratItemAdapter(items, callback);
            binding.recyclerZiaratItems.setAdapter(ziaratAdapter);
        } else {
            binding.recyclerZiaratItems.setAdapter(null);
        }


    }

    /**
     * The adapter gets this fragment along with the items. Amounts changed there are what
     * buildDonateRecord later reads from demand.getItems().
     */
    public final void setupDemandItems(ArrayList<ADonateDemandItem> items) {
        final DemandItemAdapter demandItemAdapter = new DemandItemAdapter(items, this, false, new DemandItemClickListener());
        binding.recyclerItemList.setAdapter(demandItemAdapter);
    }

    /**
     * Requires each subject to have a non-null item list, because the reset loop below calls size
     * on every one of them.
     */
    private void onSubjectSelected(final ArrayList<ADonateSubject> subjects, View view, int typePosition) {


        // Switching subject wipes all per-subject state: the cash and ziarat inputs, every item's
        // selection and amount across all subjects, the item list and the shared total.
        binding.inputCashAmount.getEditText().setText("");
        binding.inputZiaratAmount.getEditText().setText("");
        GeneralHelper.hideKeyboard(getActivity());

        donateTypeName = subjects.get(typePosition).getIdentifier().toString();
        selectedSubject = new ADonateSubject();
        selectedSubject = subjects.get(typePosition);

        binding.recyclerItemList.setAdapter(null);
        for (int i = 0; i < subjects.size(); i++) {
            for (int j = 0; j < subjects.get(i).getDonateItems().size(); j++) {
                subjects.get(i).getDonateItems().get(j).setSelected(false);
                subjects.get(i).getDonateItems().get(j).setAmount(new BigDecimal(0));
            }
        }

        binding.recyclerDonateItems.setAdapter(null);

        appSingleton.setDonateAmount(new BigDecimal(0));

        binding.textAmountDescription.setText("");
        binding.textAmountDescription.setVisibility(View.GONE);

        // Runs after donateTypeName is updated, so the layouts follow the new subject.
        updateVisibilityForType();

        // Rebuilds the lists for the first subject whose type equals the adapter's selected type.
        // Item, health and unknown get the item strip. Ziarat gets the ziarat list and an emptied
        // item strip. If the last subject is reached without a match, for example when cash is
        // selected, the item strip is emptied.
        for (int i = 0; i < subjects.size(); i++) {

            if (subjects.get(i).getIdentifier() == DonateType.d_item && subjects.get(i).getIdentifier() == this.subjectAdapter.getSelectedType()) {
                setupDonateItems(subjects.get(i).getDonateItems());
                break;
            } else if (subjects.get(i).getIdentifier() == DonateType.d_health && subjects.get(i).getIdentifier() == this.subjectAdapter.getSelectedType()) {
                setupDonateItems(subjects.get(i).getDonateItems());
                break;
            } else if (subjects.get(i).getIdentifier() == DonateType.unknown && subjects.get(i).getIdentifier() == this.subjectAdapter.getSelectedType()) {
                setupDonateItems(subjects.get(i).getDonateItems());
                break;
            } else if (subjects.get(i).getIdentifier() == DonateType.d_ziarat && subjects.get(i).getIdentifier() == this.subjectAdapter.getSelectedType()) {
                setupZiaratItems(subjects.get(i).getDonateItems());
                setupDonateItems(null);
                break;
            } else if (i == subjects.size() - 1) {
                setupDonateItems(null);
                break;
            }

        }

    }

    /**
     * Each change the adapter reports refreshes the total text, so the text follows edits made
     * inside the list.
     */
    public final void setupItemList(final ArrayList<ADonateItem> items) {
        DonateItemsAdapter itemsAdapter = new DonateItemsAdapter(items, new DonateItemsAdapter.ItemListCallback() {
            @Override
            public void onChanged() {
                updateAmountText();
            }
        });

        binding.recyclerItemList.setAdapter(itemsAdapter);
    }

    /**
     * The amount is the BigDecimal's string with separators added, placed between the two
     * description strings. For example, a total of 15000 gets separators before it is shown.
     */
    public void updateAmountText() {
        binding.textAmountDescription.setVisibility(View.VISIBLE);
        binding.textAmountDescription.setText(getString(R.string.amount_description1) + " " + GeneralHelper.setAmountWithSeparator(appSingleton.getDonateAmount() + "") + " " + getString(R.string.amount_description2));
    }

    /**
     * Rebuilds the detail list from the whole item list of the subject on every pick.
     */
    private void onItemSelected(final ArrayList<ADonateItem> items, View view, int itemPosition) {

        GeneralHelper.hideKeyboard(getActivity());

        updateAmountText();

        setupItemList(items);

    }

    private void onZiaratSelected(View view, int itemPosition) {

        GeneralHelper.hideKeyboard(getActivity());

        updateAmountText();

    }

    /**
     * Visibility is set before animating so the fade from 0 to 1 over 500 ms can be seen.
     */
    public final void fadeIn(ConstraintLayout layout) {
        layout.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Visibility becomes GONE right after the 10 ms animation starts, so the layout disappears at
     * once.
     */
    public final void fadeOut(ConstraintLayout layout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 100f, 0f);
        animator.setDuration(10);
        animator.start();
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        GeneralHelper.hideKeyboard(getActivity());

        // Both values must be set: checkPending from a payment click, and paymentHash from a
        // successful sendDonate. Clearing the flag first keeps further resumes from repeating the
        // check. The hash can be cleared right after, because checkDonateResult has already passed
        // it to the request.
        if (this.checkPending && paymentHash != null) {
            this.checkPending = false;
            checkDonateResult();
            paymentHash = null;
        }

    }

    /**
     * The result dialog gets a record rebuilt from the current state, which still holds the
     * amounts and selections used for the payment.
     */
    public final void checkDonateResult() {

        ApiService apiService = ApiUtils.getOptService();
        apiService.checkDonate(paymentHash).enqueue(new ApiCallback<DonateResultResponse>() {
            @Override
            public void onResponse(ApiCall<DonateResultResponse> call, ApiResponse<DonateResultResponse> response) {
                if (response.isSuccessful()) {

                    DonateResultDialog donateResultDialog = new DonateResultDialog();
                    donateResultDialog.setCancelable(false);
                    donateResultDialog.setResult(response.body().getResult());
                    donateResultDialog.setDonateRecord(buildDonateRecord());

                    try {
                        // The response can arrive after the fragment is detached, so the dialog is
                        // only shown while it is still added. Any exception while showing falls
                        // back to the problem toast.
                        if (isAdded() && getActivity() != null) {
                            donateResultDialog.show(getChildFragmentManager(), "");
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.donate_payment_problem), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.donate_payment_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<DonateResultResponse> call, Throwable t) {
                Toast.makeText(getActivity(), getResources().getString(R.string.donate_payment_problem), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Only non-empty messages raise a Snackbar. It stays until dismissed and offers a retry that
     * reloads places.
     */
    private void showNetworkState(NetworkState networkState) {
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(binding.layoutPlace, networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::onRetryClicked).show();
        }
    }

    /**
     * beforeTextChanged subtracts the old field value and afterTextChanged adds the new one, so
     * the shared total changes by the difference. For example, total 3000 and field text 1000
     * changed to 1500 gives 3000 - 1000 + 1500 = 3500. An empty field, however, sets the whole
     * total to 0, not just this field's share.
     */
    public final void addAmountWatcher(TextInputLayout textAmount) {

        textAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                final String amountStr = GeneralHelper.getAmountWithoutSeparator(s.toString());

                if (amountStr.trim().length() > 0) {
                    appSingleton.setDonateAmount(appSingleton.getDonateAmount().subtract(new BigDecimal(amountStr.trim())));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    final String amountStr = GeneralHelper.getAmountWithoutSeparator(s.toString());
                    if (amountStr.trim().length() == 0) {
                        BigDecimal amount = new BigDecimal(0);
                        if (selectedSubject != null) {
                            // Stores this field's own value on the subject, apart from the shared
                            // total.
                            selectedSubject.setAmount(amount);
                        }
                        appSingleton.setDonateAmount(amount);
                    } else {
                        BigDecimal amount = new BigDecimal(amountStr.trim());
                        if (selectedSubject != null) {
                            selectedSubject.setAmount(amount);
                        }

                        amount = appSingleton.getDonateAmount().add(amount);
                        appSingleton.setDonateAmount(amount);

                        // Puts the separators back into the field, passing this watcher along with
                        // the field.
                        GeneralHelper.setAmountWithSeparator(getActivity(), amountStr, textAmount.getEditText(), this);

                    }
                } catch (Exception e) {
                    // Invalid amounts are ignored.
                }
            }
        });
    }

    /**
     * The total is the unmultiplied shared amount. In subject mode selectedSubject must be
     * non-null.
     */
    public final ADonateRecord buildDonateRecord() {
        final ADonateRecord donateRecord = new ADonateRecord();
        donateRecord.setDonateTotal(appSingleton.getDonateAmount());
        donateRecord.setDate(GeneralHelper.getDateUTC());


        if (demand == null) {

            donateRecord.setDonateSubjectIcon(selectedSubject.getIconUrlWithBaseUrl());
            donateRecord.setDonateSubjectTitle(selectedSubject.getTitle());
            donateRecord.setDonateSubjectId(selectedSubject.getId());
            donateRecord.setPlaceId(selectedPlace == null ? 0 : (int) selectedPlace.getId());
            donateRecord.setDescription(binding.inputDescription.getEditText().getText().toString());


            // Only items that are selected and have an amount whose intValue is positive are sent.
            // For example, a selected item at 2000, a selected one at 0 and an unselected one at
            // 500 give one item record.
            if (selectedSubject.getDonateItems() != null && selectedSubject.getDonateItems().size() > 0) {
                for (int i = 0; i < selectedSubject.getDonateItems().size(); i++) {
                    if (selectedSubject.getDonateItems().get(i).isSelected() && selectedSubject.getDonateItems().get(i).getAmount() != null && selectedSubject.getDonateItems().get(i).getAmount().intValue() > 0) {
                        ADonateItemRecord adonateItemRecord = new ADonateItemRecord(selectedSubject.getDonateItems().get(i).getId(), selectedSubject.getDonateItems().get(i).getAmount(), selectedSubject.getDonateItems().get(i).getIconUrlWithBaseUrl(), selectedSubject.getDonateItems().get(i).getTitle());
                        donateRecord.getItems().add(adonateItemRecord);
                    }
                }
            }

        } else {
            // Demand items are sent whenever their amount is positive, with no selection check.
            donateRecord.setDemandId((int) demand.getId());
            if (demand.getItems() != null && demand.getItems().size() > 0) {
                for (int i = 0; i < demand.getItems().size(); i++) {
                    if (demand.getItems().get(i).getAmount() != null && demand.getItems().get(i).getAmount().intValue() > 0) {
                        ADonateItemRecord adonateItemRecord = new ADonateItemRecord((demand.getItems().get(i).getId()), demand.getItems().get(i).getAmount(), demand.getItems().get(i).getIconUrlWithBaseUrl(), demand.getItems().get(i).getTitle());
                        donateRecord.getItems().add(adonateItemRecord);
                    }
                }
            }

        }


        return donateRecord;

    }

}
