/*
 * A form row that lets the user pick a city in two steps. Tapping the row opens a country dialog;
 * choosing a country opens a dialog listing that country's cities; choosing a city writes its
 * title into the input and the Field's value, then calls the SelectionListener. bind must run
 * first, because it stores the field, the lists and the fragment manager that the dialogs later
 * read. Countries and cities are linked through countryIdsMatch rather than plain id equality.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

public class FieldSelectorLayout extends ConstraintLayout {

    /**
     * Inflated with this layout as parent and attached during field initialisation, so the
     * binding's views exist before the constructor body or bind runs.
     */
    public FieldSelectorBinding binding = FieldSelectorBinding
            .inflate(LayoutInflater.from(getContext()), this, true);
    /**
     * Applied to the input text in bind only when it is above zero, so it must be set before bind
     * is called; zero keeps the default size.
     */
    public float textSize;
    public Field field;
    /**
     * The current selection is shared between bind, the tap handler and the dialog callbacks;
     * showCitySelector filters cities by selectedCountry, so it must be set before the city dialog
     * opens.
     */
    public Country selectedCountry;
    public City selectedCity;
    public FragmentManager fragmentManager;
    public ArrayList<City> cities;
    public ArrayList<Country> countries;

    public FieldSelectorLayout(Context context) {
        super(context);
    }

    private void onCountrySelected(final SelectionListener listener, Country country) {
        selectedCountry = country;
        showCitySelector(listener);
    }

    private void onFieldClicked(final Field field,
                                ArrayList<City> cities,
                                ArrayList<Country> countries,
                                final SelectionListener listener,
                                FragmentManager fragmentManager,
                                View view) {
        // Each tap re-derives the city and its country from the stored field value, so the input
        // shows that title again; the country dialog opens whether or not a match is found.
        if (field.getValue() != null && cities != null) {
            selectedCity = ItemStream.of(cities).filter(city -> city.getTitle()
                    .equals(field.getValue())).findFirst().orElse(null);
            if (selectedCity != null) {
                selectedCountry = ItemStream.of(countries).filter(
                        country -> countryIdsMatch(country.getId(), selectedCity.getCountryId())).findFirst()
                        .get();
                binding.inputLayout.getEditText().setText(selectedCity.getTitle());
            }
        }
        SelectorDialog<Country> dialog = SelectorDialog
                .newInstance(countries);
        dialog.setSelectionListener(
                country -> onCountrySelected(listener, country));
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, "SELECTOR_COUNTRY");
        }
    }

    private void onCitySelected(SelectionListener listener, City city) {
        selectedCity = city;
        // The listener is optional; the selection is still written to the input and the field when
        // it is null.
        if (listener != null) {
            listener.onSelected(selectedCity, selectedCountry);
        }
        binding.inputLayout.getEditText().setText(selectedCity.getTitle());
        // Storing the title lets a later bind or tap find this city again by title match.
        field.setValue(selectedCity.getTitle());
    }

    public void bind(boolean inEdit,
                     Field field,
                     ArrayList<City> cities,
                     ArrayList<Country> countries,
                     FragmentManager fragmentManager,
                     final SelectionListener listener) {
        this.cities = cities;
        this.countries = countries;
        this.field = field;
        this.fragmentManager = fragmentManager;

        // Titles over 56 characters go in the separate title view, with a generic select hint.
        // Shorter titles collapse the title view to zero height and become the input's hint
        // instead. For example, a 60-character required title outside edit mode shows "* ", the
        // answer_require text, a line break, then the title.
        if (field.getTitle().length() > 56) {
            if (!inEdit) {
                String validationMessage =
                        String.format(
                                Locale.getDefault(), "%s%s",
                                field.isRequiredBoolean() ?
                                        "* " + getContext().getString(R.string.answer_require) + "\n" :
                                        "", field.getTitle());
                Spannable title = GeneralHelper.getSpannableTextViewValidation(
                        binding.titleText.getContext(), binding.titleText, validationMessage);
                binding.titleText.setText(title);

            } else {
                binding.titleText.setText(field.getTitle());
            }
            binding.inputLayout.setHint(getContext().getResources().getString(R.string.select));
        } else {
            binding.titleText.setHeight(0);
            binding.titleText.setText("");
            if (!inEdit) {
                // Outside edit mode, the hint is the title, a space, then the require_ text for
                // required fields, so an optional field's hint ends with a trailing space.
                binding.inputLayout.setHint(String.format(Locale.getDefault(), "%s %s",
                        field.getTitle(),
                        field.isRequiredBoolean() ? getContext()
                                .getString(R.string.require_) : ""));
            } else {
                binding.inputLayout.setHint(field.getTitle());
            }
        }
        if (textSize > 0) {
            binding.inputLayout.getEditText().setTextSize(textSize);
        }
        binding.clickView.setOnClickListener(
                view -> onFieldClicked(field, cities, countries, listener, fragmentManager, view));

        // If no city title matches, selectedCity becomes null and selectedCountry keeps its
        // earlier value.
        if (field.getValue() != null && cities != null) {
            Optional<City> foundCity = ItemStream.of(cities).filter(city -> city.getTitle()
                    .equals(field.getValue())).findFirst();
            selectedCity = foundCity.isPresent() ? foundCity.get() : null;
            if (selectedCity != null) {
                Optional<Country> foundCountry = ItemStream.of(countries).filter(
                        country -> countryIdsMatch(country.getId(), selectedCity.getCountryId())).findFirst();
                selectedCountry = foundCountry.isPresent() ? foundCountry.get() : null;

                binding.inputLayout.getEditText().setText(selectedCity.getTitle());
            }
        }
    }

    public final void showCitySelector(SelectionListener listener) {
        ArrayList<City> citiesList = new ArrayList<>();
        // Example: with country id 1 selected, only cities whose country id is 105 are listed,
        // since countryIdsMatch(1, x) is true only when x is 105.
        citiesList.addAll(ItemStream.of(cities).filter(
                city -> countryIdsMatch(selectedCountry.getId(), city.getCountryId())
        ).collect(Collectors.toList()));

        SelectorDialog<City> dialog = SelectorDialog.newInstance(citiesList);
        dialog.setSelectionListener(
                city -> onCitySelected(listener, city));
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, "SELECTOR_CITY");
        }
    }

    /**
     * Country id 1 matches 105 and id 2 matches 106; any other id matches only itself.
     */
    public final boolean countryIdsMatch(int countryId, int otherCountryId) {
        // The mapping runs one way: countryIdsMatch(1, 1) and countryIdsMatch(105, 1) are both
        // false, while countryIdsMatch(105, 105) is true.
        return countryId == 1 ? otherCountryId == 105 : countryId == 2 ? otherCountryId == 106 : otherCountryId == countryId;
    }

    public Field getField() {
        return field;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public interface SelectionListener {
        void onSelected(City city, Country country);
    }
}
