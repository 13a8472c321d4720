/*
 * Request body holding a single id, which Gson sends under the key "id". doneDemandReport takes
 * it.
 */
package com.ralnolia.apps.droid.models.input;

public class IdInput {
    private long id;

    public IdInput(long id) {
        this.id = id;
    }
}
