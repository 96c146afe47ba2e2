/*
 * Declares the app's remote calls: static JSON catalogs fetched from fixed absolute URLs, form
 * posts to a publisher host, a public IP lookup, a download from a caller-supplied URL, and
 * image-processing uploads that send okhttp3 MultipartBody.Part values to relative "api/..."
 * paths. Every method except downloadFile returns k0_2 wrapping c0_2 of a response model.
 * downloadFile instead takes a Continuation, returns Object and yields c0_2 of a raw ResponseBody.
 * AuthorizationInterceptor adds a bearer token only to URLs containing the base_endpoint string.
 * EnhanceTimeoutInterceptor matches the enhance paths declared here.
 */
package app.network;

import jk.c0_2;

import kotlinx.coroutines.k0_2;

import lk.l_2;
import lk.o_2;
import lk.q_2;
import lk.t_2;
import lk.w_2;
import lk.y_2;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import ixvelio.app.remove.data.BackgroundResponse;
import ixvelio.app.remove.data.RestyleEffectsResponse;
import ixvelio.app.remove.network.model.AnimeResponse;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.EditorSticker;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.LargeImageResponse;
import ixvelio.app.remove.network.model.OneTouchSuggestionResponse;
import ixvelio.app.remove.network.model.PassportMakerResponse;
import ixvelio.app.remove.network.model.RemoveBackgroundResponse;
import ixvelio.app.remove.network.model.RestorationResponse;
import ixvelio.app.remove.network.model.RestyleImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;
import ixvelio.app.remove.network.model.SkyMaskResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ApiService {
   @lk.f_2("https://static.image-cdn.example/restyle/styles.json")
   k0_2<c0_2<RestyleEffectsResponse>> getRestyleStyles();

   @l_2
   @o_2("api/restore/v1")
   k0_2<c0_2<RestorationResponse>> restoreImage(@q_2 MultipartBody.Part part);

   /**
    * Sends ten named fields about the device and install, ending with a boolean for store
    * installs; the payload type is Unit, so no response model is declared.
    */
   @lk.e_2
   @o_2("https://api.publisher.example/api/apps/register_token.php")
   k0_2<c0_2<Unit>> registerToken(@lk.c_2("deviceID") String deviceId, @lk.c_2("token_id") String tokenId, @lk.c_2("code") String code, @lk.c_2("package") String packageName, @lk.c_2("os_version") String osVersion, @lk.c_2("version") String version, @lk.c_2("phone_name") String phoneName, @lk.c_2("country") String country, @lk.c_2("referrer") String referrer, @lk.c_2("install_from_store") boolean installFromStore);

   @l_2
   @o_2("api/passport/v1")
   k0_2<c0_2<PassportMakerResponse>> makePassportPhoto(@q_2 MultipartBody.Part part);

   @l_2
   @o_2("api/sky/v1")
   k0_2<c0_2<SkyMaskResponse>> generateSkyMask(@q_2 MultipartBody.Part part);

   /**
    * Takes five parts in a fixed positional order; the path is v6 while the declared model is
    * EraseObjectResponseV5.
    */
   @l_2
   @o_2("api/object_removal/v6/erase")
   k0_2<c0_2<EraseObjectResponseV5>> eraseObject(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @q_2 MultipartBody.Part part3, @q_2 MultipartBody.Part part4, @q_2 MultipartBody.Part part5);

   /**
    * The only method without a fixed path: the whole URL comes from the caller, and the result is
    * the unparsed ResponseBody.
    */
   @lk.f_2
   @w_2
   Object downloadFile(@y_2 String url, Continuation<? super c0_2<ResponseBody>> continuation);

   /**
    * Shares BackgroundResponse with getSkyBackgrounds, so both catalog files must have the same
    * JSON shape.
    */
   @lk.f_2("https://static.image-cdn.example/removebg/backgrounds.json")
   k0_2<c0_2<BackgroundResponse>> getBackgrounds();

   /**
    * Posts a purchase record with the client time as a long, an int extend flag and a signature
    * string supplied by the caller.
    */
   @lk.e_2
   @o_2("https://api.publisher.example/api/apps/transaction.php")
   k0_2<c0_2<Unit>> recordTransaction(@lk.c_2("deviceID") String deviceId, @lk.c_2("os") String os, @lk.c_2("sub_id") String subId, @lk.c_2("country") String country, @lk.c_2("current_time") long currentTime, @lk.c_2("phone_name") String phoneName, @lk.c_2("os_version") String osVersion, @lk.c_2("version") String version, @lk.c_2("extend") int extend, @lk.c_2("signature") String signature);

   /**
    * The path contains "api/enhance/v2", so EnhanceTimeoutInterceptor doubles this call's
    * timeouts; the pro variant below matches the same text.
    */
   @l_2
   @o_2("api/enhance/v2")
   k0_2<c0_2<EnhanceImageResponse>> enhanceImage(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @lk.x_2 EnhanceOptions options);

   @l_2
   @o_2("api/rmbg/v1")
   k0_2<c0_2<RemoveBackgroundResponse>> removeBackground(@q_2 MultipartBody.Part part);

   /**
    * Sends a language code next to two parts; the path shares the v6 object_removal prefix with
    * eraseObject and saveLargeImage.
    */
   @l_2
   @o_2("api/object_removal/v6/ai_detection")
   k0_2<c0_2<ScanObjectResponse>> detectObjects(@t_2("lang") String lang, @q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2);

   @lk.e_2
   @o_2("api/video/v1/generate")
   k0_2<c0_2<AnimeVideoResponse>> generateAnimeVideo(@lk.c_2("image_id") String imageId, @lk.c_2("output_image_id") String outputImageId, @lk.c_2("style") String style);

   /**
    * Reuses RestyleEffectsResponse, the model of getRestyleStyles, for a different style catalog.
    */
   @lk.f_2("https://static.image-cdn.example/imagen/styles.json")
   k0_2<c0_2<RestyleEffectsResponse>> getImagenStyles();

   @l_2
   @o_2("api/enhance/v2/pro")
   k0_2<c0_2<EnhanceImageResponse>> enhanceImageePro(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @lk.x_2 EnhanceOptions options);

   /**
    * Queries the public ipinfo.io service directly rather than an app endpoint.
    */
   @lk.f_2("https://ipinfo.io/json")
   k0_2<c0_2<IpInfoModel>> getIpInfo();

   @l_2
   @o_2("api/imagen/v1")
   k0_2<c0_2<AnimeResponse>> generateAnime(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @q_2 MultipartBody.Part part3, @q_2 MultipartBody.Part part4, @q_2 MultipartBody.Part part5);

   @lk.f_2("https://static.image-cdn.example/stickers/stickers.json")
   k0_2<c0_2<EditorSticker>> getStickers();

   @lk.f_2("https://static.image-cdn.example/skywizard/backgrounds.json")
   k0_2<c0_2<BackgroundResponse>> getSkyBackgrounds();

   /**
    * Uses the v5 object_removal path, while the other object_removal calls use v6.
    */
   @l_2
   @o_2("api/object_removal/v5/onetouch_suggest")
   k0_2<c0_2<OneTouchSuggestionResponse>> getOneTouchSuggestions(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2);

   @l_2
   @o_2("api/object_removal/v6/save_large_image")
   k0_2<c0_2<LargeImageResponse>> saveLargeImage(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @q_2 MultipartBody.Part part3, @q_2 MultipartBody.Part part4);

   @l_2
   @o_2("api/restyle/v1")
   k0_2<c0_2<RestyleImageResponse>> restyleImage(@q_2 MultipartBody.Part part1, @q_2 MultipartBody.Part part2, @q_2 MultipartBody.Part part3);
}
