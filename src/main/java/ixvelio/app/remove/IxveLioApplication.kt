/*
 * Sets up networking and dependency lookup once per process. onCreate first publishes the instance
 * and builds one OkHttp client whose interceptor and authenticator share a JwtTokenProvider. It
 * then creates the Retrofit ApiService on that client and fills a ServiceRegistry keyed by class
 * name. Last, it hands the registry to KoinJavaComponent, where the get() calls inside the
 * definitions look up their dependencies when those lambdas run.
 */
package ixvelio.app.remove

import ak.c_2
import ak.d_2
import android.app.Application
import app.network.ApiService
import app.network.AuthorizationAuthenticator
import app.network.AuthorizationInterceptor
import app.network.EnhanceTimeoutInterceptor
import app.network.JwtTokenProvider
import app.registry.ServiceRegistry
import app.remove.dialogs.TierSelectViewModel
import app.remove.enhance.EnhanceImageViewModel
import app.remove.restyle.RestyleViewModel
import com.google.gson.Gson
import data.BitmapHandler
import data.RemoveBackgroundRepository
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.anime.result.AnimeResultViewModel
import ixvelio.app.remove.screen.editor.RemoveObjectViewModel
import ixvelio.app.remove.screen.home.HomeViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropImageViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.restore.RestorationViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import jk.Retrofit
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import purchase.PremiumPlanViewModel
import viewmodel.SharedViewModel

// Builds the API client and the registry every screen gets its view models from.
class IxveLioApplication : Application() {

    lateinit var registry: ServiceRegistry
    lateinit var api: ApiService

    override fun onCreate() {
        super.onCreate()
        // Set first so the companion's instance can be read by anything the code below triggers.
        instance = this
        // One token provider serves both the interceptor (first token) and the authenticator (401 retry).
        val jwt = JwtTokenProvider(wf.c_2(), this)
        // Application interceptors run in the order added, so AuthorizationInterceptor sees each
        // request before EnhanceTimeoutInterceptor. The authenticator is consulted only when a
        // response comes back 401.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(jwt, this))
            .addInterceptor(EnhanceTimeoutInterceptor())
            .authenticator(AuthorizationAuthenticator(jwt))
            .build()
        // The base URL comes from the base_endpoint string resource, so switching servers means
        // changing that resource, not code.
        api = Retrofit.create(ApiService::class.java, getString(R.string.base_endpoint), client, Gson())

        // Captured here because inside apply below, this refers to the ServiceRegistry, not the
        // Application.
        val app = this
        registry = ServiceRegistry().apply {
            single { api }
            single { BitmapHandler(app) }
            single { SubscriptionRepository(app) }
            // get() resolves by the constructor's parameter type, here ApiService, which is
            // registered just above.
            single { RemoveBackgroundRepository(get()) }
            factory { TierSelectViewModel(app, get(), get(), get()) }
            factory { PremiumPlanViewModel(app, get(), get(), get()) }
            factory { HomeViewModel(app, get(), get(), get()) }
            factory { EnhanceImageViewModel(app, get(), get(), get()) }
            factory { RestyleViewModel(app, get(), get(), get()) }
            factory { SkyWizardViewModel(app, get(), get(), get()) }
            factory { RestorationViewModel(app, get(), get(), get()) }
            // Each get() is inferred from the parameter it fills. For
            // AnimeResultViewModel(Context, ApiService, BitmapHandler, SubscriptionRepository),
            // the three calls look up the keys of those three classes.
            factory { AnimeResultViewModel(app, get(), get(), get()) }
            factory { RemoveObjectViewModel(app, get(), get(), get()) }
            factory { ProfilePhotoViewModel(app, get(), get(), get()) }
            // CropImageViewModel takes the application third, so its get() calls fill the other
            // four parameters by type.
            factory { CropImageViewModel(get(), get(), app, get(), get()) }
            factory { SharedViewModel() }
            factory { EditBackgroundViewModel(app, get(), get()) }
        }
        // The registry becomes reachable through KoinJavaComponent only after every definition has
        // been registered.
        KoinJavaComponent.registry = registry
    }

    // Keys are class names: the Koin stand-in looks definitions up by Class.getName().
    private inline fun <reified T : Any> ServiceRegistry.single(noinline definition: () -> T) =
        register(T::class.java.name, d_2(definition), false)

    /**
     * Same key scheme as single; the two differ only in the wrapper handed to register.
     */
    private inline fun <reified T : Any> ServiceRegistry.factory(noinline definition: () -> T) =
        register(T::class.java.name, c_2(definition), false)

    /**
     * Reified, so the type comes from the call site. Inside RemoveBackgroundRepository(get()), it
     * becomes ApiService.
     */
    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    companion object {
        // lateinit, so reading it before onCreate has run throws
        // UninitializedPropertyAccessException.
        lateinit var instance: IxveLioApplication
    }
}
