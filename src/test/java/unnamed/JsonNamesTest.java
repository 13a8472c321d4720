/*
 * Checks with Gson that each model's JSON field name holds both when parsing and when writing.
 * roundTrip reads a one-key object into the type, writes it back and asserts that the same key
 * appears, and each test line then checks the parsed value through the model's getter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ralnolia.apps.droid.models.ADonateResult;
import com.ralnolia.apps.droid.models.ANewsCategory;
import com.ralnolia.apps.droid.models.APlaceDonateAmounts;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.models.responces.AStoreCategory;

import org.junit.Test;

public class JsonNamesTest {

    private final Gson serializer = new Gson();

    /**
     * The key check looks for the quoted name followed by a colon, so a different name on output
     * fails even when parsing worked.
     */
    private <T> T roundTrip(String json, Class<T> type, String name) {
        T value = serializer.fromJson(json, type);
        assertTrue(serializer.toJson(value, type).contains("\"" + name + "\":"));
        return value;
    }

    @Test
    public void eachAnnotationNamesTheFieldBothWays() {
        assertEquals(7, roundTrip("{\"tracking_number\":7}", ADonateResult.class, "tracking_number").getTrackingNumber());
        assertEquals(3, roundTrip("{\"parent_id\":3}", ANewsCategory.class, "parent_id").getParentId());
        assertEquals(5, roundTrip("{\"total_direct\":5}", APlaceDonateAmounts.class, "total_direct").getTotalDirect());
        assertEquals(9, roundTrip("{\"field_id\":9}", FieldValue.class, "field_id").getFieldId());
        // One empty object in the array is enough to show the list was filled.
        assertEquals(1, roundTrip("{\"product_category\":[{}]}", AStoreCategory.class, "product_category").getProductCategory().size());
    }
}
