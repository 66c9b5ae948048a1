/*
 * Builds a PlacesClient as a dynamic proxy whose two served calls each run on a shared cached
 * thread pool, read JSON through the given OkHttpClient and complete a Task. Unlike Google's
 * client, a failed request or a parse error fails the Task with its own exception, not an
 * ApiException.
 */
package placesstub;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Google's Places service, which can't be reached on this machine (no API key): a PlacesClient whose
 * autocomplete and place-details calls go to the stub backend's places routes (places/v1/autocomplete,
 * places/v1/details/{id}), which match the typed text against the addresses the stub data holds. Other calls fail.
 */
public final class StubPlacesClient {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private StubPlacesClient() {
    }

    /** A PlacesClient on the backend at baseUrl, calling it through client. */
    public static PlacesClient create(OkHttpClient client, HttpUrl baseUrl) {
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[]{PlacesClient.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "findAutocompletePredictions":
                        return run(() -> autocomplete(client, baseUrl, (FindAutocompletePredictionsRequest) args[0]));
                    case "fetchPlace":
                        return run(() -> fetchPlace(client, baseUrl, (FetchPlaceRequest) args[0]));
                    case "toString":
                        return "StubPlacesClient(" + baseUrl + ")";
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return Tasks.forException(new UnsupportedOperationException(method.getName()));
                }
            });
    }

    private static <T> Object run(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static JSONObject get(OkHttpClient client, HttpUrl url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + body);
            }
            return new JSONObject(body);
        }
    }

    private static FindAutocompletePredictionsResponse autocomplete(OkHttpClient client, HttpUrl baseUrl,
                                                                    FindAutocompletePredictionsRequest request) throws Exception {
        // Only the query and the type filter are sent. Location bias, restriction, countries and
        // session token are ignored here, though Google's client applies them.
        HttpUrl.Builder url = baseUrl.newBuilder().addPathSegments("places/v1/autocomplete")
            .addQueryParameter("input", request.getQuery() == null ? "" : request.getQuery());
        if (request.getTypesFilter() != null && !request.getTypesFilter().isEmpty()) {
            url.addQueryParameter("types", String.join(",", request.getTypesFilter()));
        }
        JSONArray found = get(client, url.build()).getJSONArray("predictions");
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i = 0; i < found.length(); i++) {
            JSONObject item = found.getJSONObject(i);
            List<String> types = new ArrayList<>();
            for (int t = 0; t < item.getJSONArray("types").length(); t++) {
                types.add(item.getJSONArray("types").getString(t));
            }
            predictions.add(AutocompletePrediction.builder(item.getString("placeId"))
                .setPrimaryText(item.getString("primaryText"))
                .setSecondaryText(item.getString("secondaryText"))
                .setFullText(item.getString("fullText"))
                .setTypes(types)
                .build());
        }
        return FindAutocompletePredictionsResponse.newInstance(predictions);
    }

    private static FetchPlaceResponse fetchPlace(OkHttpClient client, HttpUrl baseUrl, FetchPlaceRequest request) throws Exception {
        JSONObject place = get(client, baseUrl.newBuilder().addPathSegments("places/v1/details")
            .addPathSegment(request.getPlaceId()).build());
        List<AddressComponent> components = new ArrayList<>();
        JSONArray found = place.getJSONArray("components");
        for (int i = 0; i < found.length(); i++) {
            JSONObject item = found.getJSONObject(i);
            List<String> types = new ArrayList<>();
            for (int t = 0; t < item.getJSONArray("types").length(); t++) {
                types.add(item.getJSONArray("types").getString(t));
            }
            components.add(AddressComponent.builder(item.getString("name"), types).setShortName(item.getString("shortName")).build());
        }
        // All these fields are set whatever fields the request asks for, unlike Google's client,
        // which fills only the requested ones.
        return FetchPlaceResponse.newInstance(Place.builder()
            .setId(place.getString("id"))
            .setDisplayName(place.getString("name"))
            .setFormattedAddress(place.getString("address"))
            .setLocation(new LatLng(place.getDouble("lat"), place.getDouble("lng")))
            .setAddressComponents(AddressComponents.newInstance(components))
            .build());
    }
}
