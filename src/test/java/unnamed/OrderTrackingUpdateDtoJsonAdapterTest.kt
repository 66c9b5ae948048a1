/*
 * Decodes an order tracking JSON poll into OrderTrackingUpdateDto and checks its field values and
 * defaults, then checks the round trip back to snake_case keys and that a missing or null state is
 * rejected.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

// The order tracking poll: its JSON goes through the generated adapters that Moshi finds by name.
class OrderTrackingUpdateDtoJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(OrderTrackingUpdateDto::class.java)

    @Test
    fun readsSnakeCaseKeysFillsDefaultsAndWritesTheSameKeys() {
        // The extra unknown key must be skipped without error, and fromJson returns a nullable
        // result, hence the !!.
        val dto = adapter.fromJson(
            """{"map":{"map_enabled":true},"progress":{"progress":2,"eta":{"title":"12 min"}},
               "state":"ON_THE_WAY","is_stacked":true,"unknown":[1,2]}"""
        )!!

        assertEquals("ON_THE_WAY", dto.state)
        assertTrue(dto.isStacked)
        assertTrue(dto.mapData.mapEnabled)
        assertEquals(2, dto.progressData.progress)
        assertEquals("12 min", dto.progressData.eta.title)
        // absent keys take the constructor defaults
        assertFalse(dto.progressData.isPartnerCourier)
        assertNull(dto.pdtInMinutes)
        assertNull(dto.deliveryData)

        // Writing back must use the same snake_case names, and reading that output again must give
        // the same state.
        val json = adapter.toJson(dto)
        assertTrue(json, json.contains("\"is_stacked\":true"))
        assertTrue(json, json.contains("\"progress\":{\"progress\":2"))
        assertEquals("ON_THE_WAY", adapter.fromJson(json)!!.state)
    }

    @Test
    fun rejectsAMissingOrNullRequiredKey() {
        // The first input has no state key and the second has state null, so each must throw
        // rather than return a DTO.
        listOf(
            """{"map":{},"progress":{"progress":1,"eta":{}},"is_stacked":false}""",
            """{"map":{},"progress":{"progress":1,"eta":{}},"state":null,"is_stacked":false}""",
        ).forEach { json ->
            try {
                adapter.fromJson(json)
                fail("accepted $json")
            } catch (e: JsonDataException) {
                // The thrown message must name the state key.
                assertTrue(e.message, e.message!!.contains("state"))
            }
        }
    }
}
