/*
 * Mutable holder for remote-input settings that converts to platform RemoteInput objects.
 * toRemoteInputs and toRemoteInput go through Api20Impl.buildRemoteInput. That method sets the
 * key, label, choices, free-form flag and extras, then adds allowed data types on API 26 and up
 * and the edit-choices mode on API 29 and up. The nested Api classes wrap platform calls, several
 * of them casting an Object argument, and isDataOnly classifies an input from its fields.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class RemoteInputCompat {
    public String resultKey;
    public CharSequence label;
    public CharSequence[] choices;
    public boolean allowFreeFormInput;
    /**
     * Applied only on API 29 and up; older devices never see it.
     */
    public int editChoicesBeforeSending;
    public Bundle extras;
    /**
     * Applied only on API 26 and up; also one of the inputs to isDataOnly.
     */
    public Set<String> allowedDataTypes;
    /**
     * A null array gives null; otherwise there is one platform object per element in the same
     * order, so an empty array gives an empty array.
     */
    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] inputs) {
        if (inputs == null) {
            return null;
        }
        RemoteInput[] platformInputs = new RemoteInput[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            platformInputs[i] = toRemoteInput(inputs[i]);
        }
        return platformInputs;
    }
    public static class Api20Impl {
        public static RemoteInput buildRemoteInput(RemoteInputCompat remoteInput) {
            RemoteInput.Builder builder = new RemoteInput.Builder(remoteInput.getResultKey())
                    .setLabel(remoteInput.getLabel())
                    .setChoices(remoteInput.getChoices())
                    .setAllowFreeFormInput(remoteInput.isAllowFreeFormInput())
                    .addExtras(remoteInput.getExtras());
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> allowedDataTypes = remoteInput.getAllowedDataTypes();
                // A null set adds no data types; each type present is allowed one at a time.
                if (allowedDataTypes != null) {
                    for (String type : allowedDataTypes) {
                        Api26Impl.setAllowDataType(builder, type, true);
                    }
                }
            }

            if(Build.VERSION.SDK_INT >= 29) {
                Api29Impl.setEditChoices(builder, remoteInput.getEditChoicesBeforeSending());
            }
            return builder.build();
        }
        /**
         * remoteInputs must really be a RemoteInput array, because the Object is cast before the
         * platform call.
         */
        public static void addResultsToIntent(Object remoteInputs, Intent intent,
                                       Bundle results) {
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }
        public static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }
    }
    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput) {
        return Api20Impl.buildRemoteInput(remoteInput);
    }
    public String getResultKey() {
        return resultKey;
    }
    public CharSequence getLabel() {
        return label;
    }
    public CharSequence[] getChoices() {
        return choices;
    }
    public boolean isAllowFreeFormInput() {
        return allowFreeFormInput;
    }
    public Bundle getExtras() {
        return extras;
    }
    public Set<String> getAllowedDataTypes() {
        return allowedDataTypes;
    }
    public int getEditChoicesBeforeSending() {
        return editChoicesBeforeSending;
    }

    public static class Api29Impl {
        public static RemoteInput.Builder setEditChoices(
                RemoteInput.Builder builder, int value) {
            return builder.setEditChoicesBeforeSending(value);
        }

        /**
         * Casts its argument, so anything but a platform RemoteInput throws ClassCastException.
         */
        public static int getEditChoices(Object remoteInput) {
            return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
        }
    }
    public static class Api26Impl {
        public static RemoteInput.Builder setAllowDataType(
                RemoteInput.Builder builder, String mimeType, boolean doAllow) {
            return builder.setAllowDataType(mimeType, doAllow);
        }
        public static Set<String> getAllowedDataTypesFrom(Object remoteInput) {
            return ((RemoteInput) remoteInput).getAllowedDataTypes();
        }
        /**
         * Builds a platform RemoteInput from the compat object before delegating to the platform
         * method.
         */
        public static void addDataResultToIntent(RemoteInputCompat remoteInput, Intent intent,
                                          Map<String, Uri> dataResults) {
            RemoteInput.addDataResultToIntent(toRemoteInput(remoteInput), intent, dataResults);
        }
        public static Map<String, Uri> getDataResultsFromIntent(Intent intent, String remoteInputResultKey) {
            return RemoteInput.getDataResultsFromIntent(intent, remoteInputResultKey);
        }
    }

    /**
     * Returns true if this remote input is only for data results which is determined depending on if
     * we allow free form input or text choices and if there are data types specified in the remote
     * input.
     */
    public boolean isDataOnly() {
        // Example: with free-form off, choices null or empty, and data types {"image/png"}, the
        // result is true; turning free-form on, adding one choice, or leaving the type set null or
        // empty gives false.
        return !isAllowFreeFormInput()
                && (getChoices() == null || getChoices().length == 0)
                && getAllowedDataTypes() != null
                && !getAllowedDataTypes().isEmpty();
    }
}
