// Stand-in for the co.ixbenia bot-protection SDK's OkHttp interceptor (not served by any
// registry). With no protection service there is no challenge to answer: requests pass as
// they are.
package co.ixbenia.sdk;

import android.app.Application;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class IxbeNiaInterceptor implements Interceptor {
    public IxbeNiaInterceptor(Application application, IxbeNiaSDK.Builder builder) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
