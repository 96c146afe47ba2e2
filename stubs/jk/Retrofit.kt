// Stand-in for Retrofit: makes an API interface annotated with lk.* over OkHttp and Gson.
package jk

import com.google.gson.Gson
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

object Retrofit {
    @JvmStatic
    fun <T> create(service: Class<T>, baseUrl: String, client: OkHttpClient, gson: Gson): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            val a = args ?: emptyArray()
            val continuation = a.lastOrNull() as? Continuation<Any?>
            val call = { type: Type -> execute(client, gson, request(baseUrl, method, a), type) }
            when {
                method.declaringClass == Any::class.java -> method.invoke(this, *a)
                // A suspending method: its result type sits in the Continuation parameter.
                continuation != null -> suspend { withContext(Dispatchers.IO) { call(method.genericParameterTypes.last()) } }
                    .startCoroutineUninterceptedOrReturn(continuation)
                else -> DeferredCall<c0_2<Any?>>(CoroutineScope(Dispatchers.IO).async { call(method.genericReturnType) })
            }
        })

    // type is k0_2<c0_2<X>> or Continuation<? super c0_2<X>>; X says how to read the body.
    private fun execute(client: OkHttpClient, gson: Gson, request: Request, type: Type): c0_2<Any?> {
        val response = (type as ParameterizedType).actualTypeArguments[0].let { if (it is WildcardType) it.lowerBounds[0] else it }
        val bodyType = (response as ParameterizedType).actualTypeArguments[0]
        client.newCall(request).execute().use {
            // A failed response's body is read and then dropped, so callers get only the code,
            // whereas Retrofit keeps that body as errorBody.
            val bytes = it.body!!.bytes()
            val body = when {
                !it.isSuccessful -> null
                bodyType == Unit::class.java -> Unit
                bodyType == ResponseBody::class.java -> bytes.toResponseBody()
                else -> gson.fromJson<Any?>(String(bytes), bodyType)
            }
            return c0_2(it.code, body)
        }
    }

    private fun request(baseUrl: String, method: Method, args: Array<Any?>): Request {
        val post = method.getAnnotation(lk.o_2::class.java)
        // Only the POST and GET annotations are read, so other HTTP methods that Retrofit
        // supports, such as PUT or DELETE, are not handled.
        var path = post?.value ?: method.getAnnotation(lk.f_2::class.java).value
        val multipart = if (method.isAnnotationPresent(lk.l_2::class.java)) MultipartBody.Builder().setType(MultipartBody.FORM) else null
        val form = if (method.isAnnotationPresent(lk.e_2::class.java)) FormBody.Builder() else null
        val builder = Request.Builder()
        val queries = mutableListOf<Pair<String, String>>()
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val arg = args[i] ?: return@forEachIndexed
            for (annotation in annotations) when (annotation) {
                is lk.y_2 -> path = arg as String
                is lk.t_2 -> queries += annotation.value to arg.toString()
                is lk.q_2 -> multipart!!.addPart(arg as MultipartBody.Part)
                is lk.c_2 -> form!!.add(annotation.value, arg.toString())
                is lk.x_2 -> @Suppress("UNCHECKED_CAST") builder.tag(method.parameterTypes[i] as Class<Any>, arg)
            }
        }
        // resolve() keeps absolute URLs as they are and puts relative paths under the base URL.
        val url = baseUrl.toHttpUrl().resolve(path)!!.newBuilder()
        queries.forEach { url.addQueryParameter(it.first, it.second) }
        val body = multipart?.build() ?: form?.build() ?: post?.let { ByteArray(0).toRequestBody() }
        return builder.url(url.build()).method(if (post != null) "POST" else "GET", body).build()
    }
}

// The kotlinx.coroutines.k0_2 (Deferred) that ApiService's calls hand back.
@OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
private class DeferredCall<T>(deferred: Deferred<T>) : k0_2<T>, Deferred<T> by deferred
