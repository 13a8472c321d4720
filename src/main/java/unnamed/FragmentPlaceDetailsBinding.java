/*
 * Holds typed references to the views of the place-details layout, so callers use fields instead
 * of looking each view up by id. inflate builds the view tree from
 * R.layout.fragment_place_details, optionally adds it to a parent, then hands the root to bind.
 * bind looks up each required child by id in a fixed order and casts it. It then either passes all
 * of them to the constructor or throws, naming the first id that was not found. Every field is
 * final and set once by the constructor, and getRoot returns the view that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentPlaceDetailsBinding {
    /**
     * The same object bind received, cast to ConstraintLayout only in the final constructor call;
     * getRoot returns it, and after inflate it is the outermost view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.button_call, the first lookup after the app bar; if no such view exists,
     * bind stops there and the error names button_call.
     */
    @NonNull
    public final AppCompatButton buttonCall;

    /**
     * Found under R.id.button_edit and cast to AppCompatButton, so a view of an unrelated class
     * under this id fails with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final AppCompatButton buttonEdit;

    /**
     * From R.id.card_donates_report, cast to MaterialCardView; bind searches for it only after all
     * three buttons were found.
     */
    @NonNull
    public final MaterialCardView cardDonatesReport;

    /**
     * From R.id.card_properties, looked up directly after card_donates_report.
     */
    @NonNull
    public final MaterialCardView cardProperties;

    /**
     * From R.id.chip_group, cast to ChipGroup; this field only references the group, and no chips
     * are added here.
     */
    @NonNull
    public final ChipGroup chipGroup;

    /**
     * From R.id.layout_men, the first of four LinearLayout fields; because all four share one
     * type, only the argument order at the end of bind keeps each paired with its own id.
     */
    @NonNull
    public final LinearLayout layoutMen;

    /**
     * A ConstraintLayout child found under R.id.layout_place_details, distinct from rootView,
     * which is the bind argument itself and never looked up by id.
     */
    @NonNull
    public final ConstraintLayout layoutPlaceDetails;

    /**
     * From R.id.layout_shower, the second LinearLayout lookup.
     */
    @NonNull
    public final LinearLayout layoutShower;

    /**
     * From R.id.layout_toilet, the third LinearLayout lookup.
     */
    @NonNull
    public final LinearLayout layoutToilet;

    /**
     * From R.id.layout_women, the last LinearLayout looked up, just before map_layout.
     */
    @NonNull
    public final LinearLayout layoutWomen;

    /**
     * From R.id.map_layout, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mapLayout;

    /**
     * From R.id.progress_map, cast to ProgressBar; its visibility is left as the layout sets it.
     */
    @NonNull
    public final ProgressBar progressMap;

    /**
     * From R.id.recycler; the binding only stores the RecyclerView and sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * From R.id.scrollViewMain, the only mixed-case id among the lookups, so the R.id reference in
     * bind must keep that exact spelling.
     */
    @NonNull
    public final NestedScrollView scrollViewMain;

    /**
     * From R.id.slider, cast to DiscreteScrollView from the discretescrollview library.
     */
    @NonNull
    public final DiscreteScrollView slider;

    /**
     * From R.id.text_demand, whose id uses the prefix text_ rather than the text_view_ prefix of
     * the other text fields.
     */
    @NonNull
    public final MaterialTextView textDemand;

    /**
     * From R.id.text_view_capacity_breakfast; each capacity value field has a matching Label
     * field, and bind looks up the value id just before its label id.
     */
    @NonNull
    public final MaterialTextView textViewCapacityBreakfast;

    /**
     * From R.id.text_view_capacity_breakfast_label, looked up right after its value view.
     */
    @NonNull
    public final MaterialTextView textViewCapacityBreakfastLabel;

    /**
     * From R.id.text_view_capacity_dinner.
     */
    @NonNull
    public final MaterialTextView textViewCapacityDinner;

    /**
     * From R.id.text_view_capacity_dinner_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacityDinnerLabel;

    /**
     * From R.id.text_view_capacity_launch, with the field name following the id's spelling.
     */
    @NonNull
    public final MaterialTextView textViewCapacityLaunch;

    /**
     * From R.id.text_view_capacity_launch_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacityLaunchLabel;

    /**
     * From R.id.text_view_capacity_men; this text view is a separate lookup from the layoutMen
     * container.
     */
    @NonNull
    public final MaterialTextView textViewCapacityMen;

    /**
     * From R.id.text_view_capacity_men_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacityMenLabel;

    /**
     * From R.id.text_view_capacity_shower.
     */
    @NonNull
    public final MaterialTextView textViewCapacityShower;

    /**
     * From R.id.text_view_capacity_shower_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacityShowerLabel;

    /**
     * From R.id.text_view_capacity_snack.
     */
    @NonNull
    public final MaterialTextView textViewCapacitySnack;

    /**
     * From R.id.text_view_capacity_snack_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacitySnackLabel;

    /**
     * From R.id.text_view_capacity_toilet.
     */
    @NonNull
    public final MaterialTextView textViewCapacityToilet;

    /**
     * From R.id.text_view_capacity_toilet_label.
     */
    @NonNull
    public final MaterialTextView textViewCapacityToiletLabel;

    /**
     * From R.id.text_view_capacity_women.
     */
    @NonNull
    public final MaterialTextView textViewCapacityWomen;

    /**
     * From R.id.text_view_capacity_women_label, the last capacity lookup before the end label and
     * value.
     */
    @NonNull
    public final MaterialTextView textViewCapacityWomenLabel;

    /**
     * From R.id.text_view_end_label.
     */
    @NonNull
    public final MaterialTextView textViewEndLabel;

    /**
     * From R.id.text_view_end_value.
     */
    @NonNull
    public final MaterialTextView textViewEndValue;

    /**
     * Typed as plain TextView, matching the TextView cast for R.id.text_view_map in bind; this
     * field type, the constructor parameter and that cast must stay compatible, or the constructor
     * call no longer compiles.
     */
    @NonNull
    public final TextView textViewMap;

    /**
     * From R.id.text_view_place_features, the first MaterialTextView looked up after the map text.
     */
    @NonNull
    public final MaterialTextView textViewPlaceFeatures;

    /**
     * From R.id.text_view_start_label.
     */
    @NonNull
    public final MaterialTextView textViewStartLabel;

    /**
     * From R.id.text_view_start_value.
     */
    @NonNull
    public final MaterialTextView textViewStartValue;

    /**
     * From R.id.text_view_title.
     */
    @NonNull
    public final MaterialTextView textViewTitle;

    /**
     * From R.id.text_view_total.
     */
    @NonNull
    public final MaterialTextView textViewTotal;

    /**
     * From R.id.text_view_total_demand_label.
     */
    @NonNull
    public final MaterialTextView textViewTotalDemandLabel;

    /**
     * From R.id.text_view_total_demand_value.
     */
    @NonNull
    public final MaterialTextView textViewTotalDemandValue;

    /**
     * From R.id.text_view_total_direct_label.
     */
    @NonNull
    public final MaterialTextView textViewTotalDirectLabel;

    /**
     * From R.id.text_view_total_direct_value.
     */
    @NonNull
    public final MaterialTextView textViewTotalDirectValue;

    /**
     * From R.id.text_view_total_value, the last MaterialTextView lookup.
     */
    @NonNull
    public final MaterialTextView textViewTotalValue;

    /**
     * From R.id.transparent_image, the final lookup; the binding is created only once this view is
     * found.
     */
    @NonNull
    public final ImageView transparentImage;

    /**
     * Declared near the end but looked up third among the children in bind, right after
     * button_edit; field order has no effect, and only the constructor parameter order matters.
     */
    @NonNull
    public final AppCompatButton buttonPoll;

    /**
     * From R.id.guideline, cast to the ConstraintLayout Guideline class and looked up right after
     * chip_group.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Not a view but a nested binding, built by AppBarBinding.bind from the child found under
     * R.id.app_bar before any other lookup is made.
     */
    @NonNull
    public final AppBarBinding appBar;

    /**
     * Stores every argument unchanged and checks none of them, so calling it directly skips the
     * null checks bind performs. Parameters follow bind's lookup order, with rootView and appBar
     * first, not the field declaration order.
     */
    public FragmentPlaceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar, @NonNull AppCompatButton buttonCall, @NonNull AppCompatButton buttonEdit, @NonNull AppCompatButton buttonPoll, @NonNull MaterialCardView cardDonatesReport, @NonNull MaterialCardView cardProperties, @NonNull ChipGroup chipGroup, @NonNull Guideline guideline, @NonNull LinearLayout layoutMen, @NonNull ConstraintLayout layoutPlaceDetails, @NonNull LinearLayout layoutShower, @NonNull LinearLayout layoutToilet, @NonNull LinearLayout layoutWomen, @NonNull RelativeLayout mapLayout, @NonNull ProgressBar progressMap, @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollViewMain, @NonNull DiscreteScrollView slider, @NonNull MaterialTextView textDemand, @NonNull MaterialTextView textViewCapacityBreakfast, @NonNull MaterialTextView textViewCapacityBreakfastLabel, @NonNull MaterialTextView textViewCapacityDinner, @NonNull MaterialTextView textViewCapacityDinnerLabel, @NonNull MaterialTextView textViewCapacityLaunch, @NonNull MaterialTextView textViewCapacityLaunchLabel, @NonNull MaterialTextView textViewCapacityMen, @NonNull MaterialTextView textViewCapacityMenLabel, @NonNull MaterialTextView textViewCapacityShower, @NonNull MaterialTextView textViewCapacityShowerLabel, @NonNull MaterialTextView textViewCapacitySnack, @NonNull MaterialTextView textViewCapacitySnackLabel, @NonNull MaterialTextView textViewCapacityToilet, @NonNull MaterialTextView textViewCapacityToiletLabel, @NonNull MaterialTextView textViewCapacityWomen, @NonNull MaterialTextView textViewCapacityWomenLabel, @NonNull MaterialTextView textViewEndLabel, @NonNull MaterialTextView textViewEndValue, @NonNull TextView textViewMap, @NonNull MaterialTextView textViewPlaceFeatures, @NonNull MaterialTextView textViewStartLabel, @NonNull MaterialTextView textViewStartValue, @NonNull MaterialTextView textViewTitle, @NonNull MaterialTextView textViewTotal, @NonNull MaterialTextView textViewTotalDemandLabel, @NonNull MaterialTextView textViewTotalDemandValue, @NonNull MaterialTextView textViewTotalDirectLabel, @NonNull MaterialTextView textViewTotalDirectValue, @NonNull MaterialTextView textViewTotalValue, @NonNull ImageView transparentImage) {
        // The root is kept as passed, so getRoot hands back the caller's own view object rather
        // than a wrapper.
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonCall = buttonCall;
        this.buttonEdit = buttonEdit;
        this.buttonPoll = buttonPoll;
        this.cardDonatesReport = cardDonatesReport;
        this.cardProperties = cardProperties;
        this.chipGroup = chipGroup;
        this.guideline = guideline;
        this.layoutMen = layoutMen;
        this.layoutPlaceDetails = layoutPlaceDetails;
        this.layoutShower = layoutShower;
        this.layoutToilet = layoutToilet;
        this.layoutWomen = layoutWomen;
        this.mapLayout = mapLayout;
        this.progressMap = progressMap;
        this.recycler = recycler;
        this.scrollViewMain = scrollViewMain;
        this.slider = slider;
        this.textDemand = textDemand;
        this.textViewCapacityBreakfast = textViewCapacityBreakfast;
        this.textViewCapacityBreakfastLabel = textViewCapacityBreakfastLabel;
        this.textViewCapacityDinner = textViewCapacityDinner;
        this.textViewCapacityDinnerLabel = textViewCapacityDinnerLabel;
        this.textViewCapacityLaunch = textViewCapacityLaunch;
        this.textViewCapacityLaunchLabel = textViewCapacityLaunchLabel;
        this.textViewCapacityMen = textViewCapacityMen;
        this.textViewCapacityMenLabel = textViewCapacityMenLabel;
        this.textViewCapacityShower = textViewCapacityShower;
        this.textViewCapacityShowerLabel = textViewCapacityShowerLabel;
        this.textViewCapacitySnack = textViewCapacitySnack;
        this.textViewCapacitySnackLabel = textViewCapacitySnackLabel;
        this.textViewCapacityToilet = textViewCapacityToilet;
        this.textViewCapacityToiletLabel = textViewCapacityToiletLabel;
        this.textViewCapacityWomen = textViewCapacityWomen;
        this.textViewCapacityWomenLabel = textViewCapacityWomenLabel;
        this.textViewEndLabel = textViewEndLabel;
        this.textViewEndValue = textViewEndValue;
        this.textViewMap = textViewMap;
        this.textViewPlaceFeatures = textViewPlaceFeatures;
        this.textViewStartLabel = textViewStartLabel;
        this.textViewStartValue = textViewStartValue;
        this.textViewTitle = textViewTitle;
        this.textViewTotal = textViewTotal;
        this.textViewTotalDemandLabel = textViewTotalDemandLabel;
        this.textViewTotalDemandValue = textViewTotalDemandValue;
        this.textViewTotalDirectLabel = textViewTotalDirectLabel;
        this.textViewTotalDirectValue = textViewTotalDirectValue;
        this.textViewTotalValue = textViewTotalValue;
        this.transparentImage = transparentImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind; after inflate with attachToRoot false this view is not
        // yet in any hierarchy, and the caller must add it before it can appear on screen.
        return this.rootView;
    }

    /**
     * Inflates R.layout.fragment_place_details and binds it. Attaching is done with an explicit
     * addView rather than by the inflater, because LayoutInflater.inflate returns the parent when
     * told to attach. Handled this way, the root passed to bind is always the inflated layout
     * itself.
     */
    @NonNull
    public static FragmentPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // With the third argument false, a non-null parent only supplies layout parameters for the
        // new root; with a null parent, the root's own layout attributes are not turned into
        // layout params.
        View root = inflater.inflate(R.layout.fragment_place_details, parent, false);
        // When attachToRoot is true, parent must be non-null, since addView is then called on it.
        if (attachToRoot) {
            // The root is added before bind runs, so if bind throws for an absent view, the
            // inflated tree stays attached to parent.
            parent.addView(root);
        }
        // Binding the freshly inflated root means every id lookup searches the tree just created
        // from the layout resource.
        return bind(root);
    }

    @NonNull
    public static FragmentPlaceDetailsBinding bind(@NonNull View rootView) {
        // id is set to each view's id before that view is looked up, so at the throw it names the
        // view that failed. For example, if button_edit is absent, id was just set to
        // R.id.button_edit, the lookup returned null, and the message reports that resource name.
        int id = R.id.app_bar;
        // This lookup repeats R.id.app_bar instead of reading id, so both references must change
        // together if the app bar id changes.
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (findChildViewById != null) {
            // The app bar child is wrapped in its own binding before any other view is checked, so
            // this nested bind runs even when a later view turns out to be absent.
            AppBarBinding bind = AppBarBinding.bind(findChildViewById);
            id = R.id.button_call;
            // Casting null succeeds in Java, so the cast never detects an absent view; only the
            // null check that follows does.
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_call);
            if (appCompatButton != null) {
                id = R.id.button_edit;
                // Each button is checked before the next is searched, so an absent button_call
                // hides whether button_edit or button_poll exist.
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_edit);
                if (appCompatButton2 != null) {
                    id = R.id.button_poll;
                    AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_poll);
                    if (appCompatButton3 != null) {
                        id = R.id.card_donates_report;
                        // Cards are looked up only after all three buttons were found.
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_donates_report);
                        if (materialCardView != null) {
                            id = R.id.card_properties;
                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.card_properties);
                            if (materialCardView2 != null) {
                                id = R.id.chip_group;
                                // Cast to ChipGroup; a view under this id that is not a ChipGroup
                                // throws ClassCastException here, before the later ids are tried.
                                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chip_group);
                                if (chipGroup != null) {
                                    id = R.id.guideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                                    if (guideline != null) {
                                        id = R.id.layout_men;
                                        // The four LinearLayout locals are numbered in lookup
                                        // order, linearLayout for layout_men through linearLayout4
                                        // for layout_women. They map to layoutMen, layoutShower,
                                        // layoutToilet and layoutWomen in the constructor call.
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_men);
                                        if (linearLayout != null) {
                                            id = R.id.layout_place_details;
                                            // This ConstraintLayout is a child found by id,
                                            // distinct from the rootView cast done in the final
                                            // constructor call.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_place_details);
                                            if (constraintLayout != null) {
                                                id = R.id.layout_shower;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_shower);
                                                if (linearLayout2 != null) {
                                                    id = R.id.layout_toilet;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_toilet);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.layout_women;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_women);
                                                        if (linearLayout4 != null) {
                                                            id = R.id.map_layout;
                                                            // Cast to RelativeLayout; the map container, its
                                                            // progress bar and the map text are looked up in
                                                            // separate steps, not as one group.
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.map_layout);
                                                            if (relativeLayout != null) {
                                                                id = R.id.progress_map;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_map);
                                                                if (progressBar != null) {
                                                                    id = R.id.recycler;
                                                                    // Cast to RecyclerView; nothing here configures it.
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                                                                    if (recyclerView != null) {
                                                                        id = R.id.scrollViewMain;
                                                                        // The id reference here must match the mixed-case
                                                                        // resource name exactly, unlike the underscore style
                                                                        // of the other ids.
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollViewMain);
                                                                        if (nestedScrollView != null) {
                                                                            id = R.id.slider;
                                                                            // Cast to DiscreteScrollView; the layout must
                                                                            // declare that library class under this id for the
                                                                            // cast to pass.
                                                                            DiscreteScrollView discreteScrollView = (DiscreteScrollView) ViewBindings.findChildViewById(rootView, R.id.slider);
                                                                            if (discreteScrollView != null) {
                                                                                id = R.id.text_demand;
                                                                                // MaterialTextView lookups start here. The locals
                                                                                // materialTextView to materialTextView29 are
                                                                                // numbered in lookup order and passed in that order,
                                                                                // with the plain TextView for text_view_map placed
                                                                                // between materialTextView19 and materialTextView20.
                                                                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_demand);
                                                                                if (materialTextView != null) {
                                                                                    id = R.id.text_view_capacity_breakfast;
                                                                                    // Capacity ids come in value-then-label pairs, from
                                                                                    // breakfast first to women last, held in
                                                                                    // materialTextView2 through materialTextView17.
                                                                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_breakfast);
                                                                                    if (materialTextView2 != null) {
                                                                                        id = R.id.text_view_capacity_breakfast_label;
                                                                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_breakfast_label);
                                                                                        if (materialTextView3 != null) {
                                                                                            id = R.id.text_view_capacity_dinner;
                                                                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_dinner);
                                                                                            if (materialTextView4 != null) {
                                                                                                id = R.id.text_view_capacity_dinner_label;
                                                                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_dinner_label);
                                                                                                if (materialTextView5 != null) {
                                                                                                    id = R.id.text_view_capacity_launch;
                                                                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_launch);
                                                                                                    if (materialTextView6 != null) {
                                                                                                        id = R.id.text_view_capacity_launch_label;
                                                                                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_launch_label);
                                                                                                        if (materialTextView7 != null) {
                                                                                                            id = R.id.text_view_capacity_men;
                                                                                                            // The men pair is materialTextView8 and
                                                                                                            // materialTextView9, separate from the layout_men
                                                                                                            // container found earlier.
                                                                                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_men);
                                                                                                            if (materialTextView8 != null) {
                                                                                                                id = R.id.text_view_capacity_men_label;
                                                                                                                MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_men_label);
                                                                                                                if (materialTextView9 != null) {
                                                                                                                    id = R.id.text_view_capacity_shower;
                                                                                                                    MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_shower);
                                                                                                                    if (materialTextView10 != null) {
                                                                                                                        id = R.id.text_view_capacity_shower_label;
                                                                                                                        MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_shower_label);
                                                                                                                        if (materialTextView11 != null) {
                                                                                                                            id = R.id.text_view_capacity_snack;
                                                                                                                            MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_snack);
                                                                                                                            if (materialTextView12 != null) {
                                                                                                                                id = R.id.text_view_capacity_snack_label;
                                                                                                                                MaterialTextView materialTextView13 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_snack_label);
                                                                                                                                if (materialTextView13 != null) {
                                                                                                                                    id = R.id.text_view_capacity_toilet;
                                                                                                                                    MaterialTextView materialTextView14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_toilet);
                                                                                                                                    if (materialTextView14 != null) {
                                                                                                                                        id = R.id.text_view_capacity_toilet_label;
                                                                                                                                        MaterialTextView materialTextView15 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_toilet_label);
                                                                                                                                        if (materialTextView15 != null) {
                                                                                                                                            id = R.id.text_view_capacity_women;
                                                                                                                                            MaterialTextView materialTextView16 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_women);
                                                                                                                                            if (materialTextView16 != null) {
                                                                                                                                                id = R.id.text_view_capacity_women_label;
                                                                                                                                                MaterialTextView materialTextView17 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_capacity_women_label);
                                                                                                                                                if (materialTextView17 != null) {
                                                                                                                                                    id = R.id.text_view_end_label;
                                                                                                                                                    // The end label and value, materialTextView18 and
                                                                                                                                                    // materialTextView19, are the last lookups before
                                                                                                                                                    // the plain TextView.
                                                                                                                                                    MaterialTextView materialTextView18 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_end_label);
                                                                                                                                                    if (materialTextView18 != null) {
                                                                                                                                                        id = R.id.text_view_end_value;
                                                                                                                                                        MaterialTextView materialTextView19 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_end_value);
                                                                                                                                                        if (materialTextView19 != null) {
                                                                                                                                                            id = R.id.text_view_map;
                                                                                                                                                            // Cast to TextView rather than MaterialTextView; a
                                                                                                                                                            // MaterialTextView under this id would still pass,
                                                                                                                                                            // since it is a TextView subclass.
                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_map);
                                                                                                                                                            if (textView != null) {
                                                                                                                                                                id = R.id.text_view_place_features;
                                                                                                                                                                // Numbering of the MaterialTextView locals resumes
                                                                                                                                                                // at 20 after the plain TextView.
                                                                                                                                                                MaterialTextView materialTextView20 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_place_features);
                                                                                                                                                                if (materialTextView20 != null) {
                                                                                                                                                                    id = R.id.text_view_start_label;
                                                                                                                                                                    MaterialTextView materialTextView21 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_start_label);
                                                                                                                                                                    if (materialTextView21 != null) {
                                                                                                                                                                        id = R.id.text_view_start_value;
                                                                                                                                                                        MaterialTextView materialTextView22 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_start_value);
                                                                                                                                                                        if (materialTextView22 != null) {
                                                                                                                                                                            id = R.id.text_view_title;
                                                                                                                                                                            // The title is materialTextView23, looked up after
                                                                                                                                                                            // the start label and value.
                                                                                                                                                                            MaterialTextView materialTextView23 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_title);
                                                                                                                                                                            if (materialTextView23 != null) {
                                                                                                                                                                                id = R.id.text_view_total;
                                                                                                                                                                                MaterialTextView materialTextView24 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total);
                                                                                                                                                                                if (materialTextView24 != null) {
                                                                                                                                                                                    id = R.id.text_view_total_demand_label;
                                                                                                                                                                                    // The demand and direct totals follow the same
                                                                                                                                                                                    // label-then-value order, in materialTextView25
                                                                                                                                                                                    // through materialTextView28.
                                                                                                                                                                                    MaterialTextView materialTextView25 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total_demand_label);
                                                                                                                                                                                    if (materialTextView25 != null) {
                                                                                                                                                                                        id = R.id.text_view_total_demand_value;
                                                                                                                                                                                        MaterialTextView materialTextView26 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total_demand_value);
                                                                                                                                                                                        if (materialTextView26 != null) {
                                                                                                                                                                                            id = R.id.text_view_total_direct_label;
                                                                                                                                                                                            MaterialTextView materialTextView27 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total_direct_label);
                                                                                                                                                                                            if (materialTextView27 != null) {
                                                                                                                                                                                                id = R.id.text_view_total_direct_value;
                                                                                                                                                                                                MaterialTextView materialTextView28 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total_direct_value);
                                                                                                                                                                                                if (materialTextView28 != null) {
                                                                                                                                                                                                    id = R.id.text_view_total_value;
                                                                                                                                                                                                    MaterialTextView materialTextView29 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_total_value);
                                                                                                                                                                                                    if (materialTextView29 != null) {
                                                                                                                                                                                                        id = R.id.transparent_image;
                                                                                                                                                                                                        // The last lookup; only when it succeeds does
                                                                                                                                                                                                        // control reach the constructor call.
                                                                                                                                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.transparent_image);
                                                                                                                                                                                                        if (imageView != null) {
                                                                                                                                                                                                            // Arguments must stay in exactly this order: most
                                                                                                                                                                                                            // share the MaterialTextView type, so swapping two
                                                                                                                                                                                                            // still compiles but binds fields to the wrong
                                                                                                                                                                                                            // views. The rootView cast here is the only type
                                                                                                                                                                                                            // check on the root, so a non-ConstraintLayout root
                                                                                                                                                                                                            // whose children are all present throws
                                                                                                                                                                                                            // ClassCastException here.
                                                                                                                                                                                                            return new FragmentPlaceDetailsBinding((ConstraintLayout) rootView, bind, appCompatButton, appCompatButton2, appCompatButton3, materialCardView, materialCardView2, chipGroup, guideline, linearLayout, constraintLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, progressBar, recyclerView, nestedScrollView, discreteScrollView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12, materialTextView13, materialTextView14, materialTextView15, materialTextView16, materialTextView17, materialTextView18, materialTextView19, textView, materialTextView20, materialTextView21, materialTextView22, materialTextView23, materialTextView24, materialTextView25, materialTextView26, materialTextView27, materialTextView28, materialTextView29, imageView);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
