package unnamed;

import com.ralnolia.apps.droid.models.Form;

import java.util.ArrayList;

/**
 * The outcome of checking a form's sections: the form with its collected fields, one message per
 * failed rule and the codes (page numbers) of the failures.
 */
public class ValidationResult {
    private final Form form;
    private final ArrayList<String> errors;
    private final ArrayList<Integer> errorCodes;

    public ValidationResult(Form form, ArrayList<String> errors, ArrayList<Integer> errorCodes) {
        this.form = form;
        this.errors = errors;
        this.errorCodes = errorCodes;
    }

    public Form getForm() {
        return form;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public ArrayList<Integer> getErrorCodes() {
        return errorCodes;
    }
}
