package api;

import com.melnovel.common.entity.BaseEntity;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The square module's requests made through Retrofit: saving the user's own voice clip (its
 * uploaded address and length in seconds) to the profile.
 */
public interface FoundApi {

    @POST("/user/user/userbase/saveMySound")
    Observable<BaseEntity<String>> saveMySound(@Body RequestBody body);
}
