/*
 * Shows a full-screen dialog that promotes one premium plan. It has a rotating backdrop carousel
 * read from a remote JSON config, a price block and a prompt sentence built from the plan's trial,
 * lifetime or recurring terms. It also has actions to buy, close, see all plans, or open the terms
 * and subscription-management pages. onCreateView inflates the layout and builds the binding,
 * onStart stretches the window under a transparent status bar, and onViewCreated fills texts and
 * wires listeners. Purchases go through the view model, and the popup dismisses itself once
 * premiumState becomes Success.
 */
package premium.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.l1_2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.ads.rk0
import util.AppPreferences

import analytics.Analytics

import billing.PremiumPopupConfig
import billing.PremiumProduct

import config.RemoteConfigs

import databinding.PopupPremiumPlanBinding

import display.dpToPx

import json.JsonConfigs

import kotlinx.coroutines.launch

import purchase.PremiumPlanViewModel
import purchase.PremiumState

import ixvelio.app.remove.R

import java.util.Locale

/**
 * The plan arrives only through the constructor, so every text and action below reads from this
 * one instance.
 */
class PremiumPlanPopupFragment(
    private val plan: PremiumProduct,
) : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so any access before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupPremiumPlanBinding

    private val viewModel: PremiumPlanViewModel by rk0.i(1) {
        l1_2.f(this, null, PremiumPlanViewModel::class, null)
    }

    private val adapter by rk0.j {
        val context = requireContext()
        // If the PREMIUM_POPUP_CONFIG string does not parse, a config with null items is used, and
        // null items become an empty list, so the carousel gets no pages instead of failing.
        val backdropItems =
            (JsonConfigs.fromJson(
                PremiumPopupConfig::class.java,
                RemoteConfigs.instance().getString("PREMIUM_POPUP_CONFIG")
            ) ?: PremiumPopupConfig(null)).items ?: emptyList()

        BackdropPagerAdapter(backdropItems.map {
            // Each item's label comes from its text resource, else from its fallbackText.
            BackdropItem(it.key, androidx.activity.p.B(context, it.textResId) ?: it.fallbackText ?: "")
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_fragment_premium_purchase, container, false)

        // Every listed view must be present in the layout; a missing one fails with its resource name
        fun findRequiredView(id: Int): View =
            rk0.c(id, view) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val backdropPager = findRequiredView(R.id.backdropPager) as ViewPager2
        val btnSubscribe = findRequiredView(R.id.btnSubscribe) as AppCompatButton
        val ibClose = findRequiredView(R.id.ibClose) as AppCompatImageButton
        // These views are looked up only to check them: a missing one throws, and a changed view
        // type fails the cast with ClassCastException.
        findRequiredView(R.id.ivDiamondLogo) as ImageView
        findRequiredView(R.id.ivProLogo) as ImageView
        findRequiredView(R.id.layoutPremiumContent) as AppCompatTextView
        findRequiredView(R.id.rvSubscription) as LinearLayout
        findRequiredView(R.id.scrollView) as NestedScrollView
        val tvDiscountPercent = findRequiredView(R.id.tvDiscountPercent) as TextView
        val tvDiscountPrice = findRequiredView(R.id.tvDiscountPrice) as TextView
        findRequiredView(R.id.tvDivider) as TextView
        val tvOriginalPrice = findRequiredView(R.id.tvOriginalPrice) as TextView
        findRequiredView(R.id.tvPremiumTitle) as TextView
        val tvPurchaseGuideline = findRequiredView(R.id.tvPurchaseGuideline) as TextView
        val tvSeeAllPlans = findRequiredView(R.id.tvSeeAllPlans) as TextView
        val tvSubscriptionAction = findRequiredView(R.id.tvSubscriptionAction) as TextView
        val tvSubscriptionName = findRequiredView(R.id.tvSubscriptionName) as TextView
        val tvTermAndPolicy = findRequiredView(R.id.tvTermAndPolicy) as TextView

        // The binding keeps only the views the code below touches; the root must be a
        // CoordinatorLayout or this cast throws.
        binding = PopupPremiumPlanBinding(
            view as CoordinatorLayout, backdropPager,
            btnSubscribe, ibClose, tvDiscountPercent, tvDiscountPrice, tvOriginalPrice,
            tvPurchaseGuideline, tvSeeAllPlans, tvSubscriptionAction, tvSubscriptionName, tvTermAndPolicy
        )

        // Back presses and outside taps do not cancel the dialog; the back key instead reaches the
        // override in onCreateDialog.
        dialog?.setCancelable(false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to style, so nothing is done.
        val dialog = dialog ?: return
        dialog.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Clearing translucent status and drawing system bar backgrounds lets the transparent
            // statusBarColor take effect, and the fullscreen layout flag lets content extend under
            // the status bar.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.instance().a.b(null, "PREMIUM_PLAN_POPUP_SHOW", Bundle(), false)

        binding.backdropPager.apply {
            offscreenPageLimit = 1
            adapter = this@PremiumPlanPopupFragment.adapter
            // Page geometry follows screen width: with widthPixels 1080 and margin 36 px, boxWidth
            // is 1008, childWidth is (1008 / 1.76).toInt() = 572, and the transformer's first
            // argument is (572 * 0.76).toInt() + 36 = 470.
            val widthPixels = this@PremiumPlanPopupFragment.resources.displayMetrics.widthPixels
            val margin = 12f.dpToPx()
            val boxWidth = (widthPixels - margin * 2)
            val childWidth = (boxWidth / 1.76).toInt()
            setPageTransformer(
                CarouselPageTransformer(
                    (childWidth * 0.76).toInt() + margin,
                    childWidth
                )
            )
        }

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed, not when only its view is.
        lifecycleScope.launch {
            adapter.startAutoScroll(binding.backdropPager, 2000L)
        }

        // Branch order matters: a free trial wins even for a lifetime or non-recurring plan, and
        // lifetime is handled before the recurring case.
        val promptMessage = when {
            plan.hasFreeTrial() -> {
                val trialDuration = AppPreferences.periodText(plan.trialDuration(), resources)
                // The title's first letter is lowercased to fit mid-sentence, so a title "Yearly"
                // after the price reads "yearly".
                getString(R.string.premium_plan_prompt_free_trial,
                    trialDuration,
                    "${plan.price()} ${plan.title().replaceFirstChar { it.lowercase(Locale.getDefault()) }}")
            }

            // A non-recurring plan that is not lifetime gets the generic cancel-anytime prompt,
            // with no price in it.
            !plan.isRecurring() || plan.isLifetime() -> {
                when {
                    plan.isLifetime() -> getString(
                        R.string.premium_plan_prompt_lifetime,
                        plan.discountedPrice()
                    )

                    else -> getString(R.string.premium_plan_prompt_cancel_anytime)
                }
            }

            else -> {
                val billingPeriod =
                    "${plan.price()}/${AppPreferences.periodText(plan.billingPeriod(), resources)}"
                // With periodCount 3 the pay-as-you-go text gets a unit phrase for three periods;
                // with 1 the pay-upfront text gets only the period name; both end with price per
                // billing period.
                getString(
                    if (plan.periodCount() > 1) R.string.premium_plan_prompt_pay_as_you_go
                    else R.string.premium_plan_prompt_pay_upfront,
                    plan.discountedPrice(),
                    if (plan.periodCount() > 1) AppPreferences.unitText(resources, plan.periodUnit(), plan.periodCount())
                    else
                        AppPreferences.periodText(plan.periodUnit(), resources),
                    billingPeriod
                )
            }
        }

        binding.tvPurchaseGuideline.text = promptMessage
        binding.tvOriginalPrice.run {
            // OR-ing keeps the existing paint flags and adds a strike-through, marking the
            // undiscounted price.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = plan.price()
        }
        binding.tvDiscountPercent.apply {
            text = resources.getString(R.string.popup_premium_plan_save_label, plan.discountPercent)
        }
        binding.tvDiscountPrice.text = plan.discountedPrice()
        binding.tvSubscriptionName.text = plan.title()

        // The button names the trial length only when a trial exists, matching the first prompt
        // branch.
        binding.btnSubscribe.text = if (plan.hasFreeTrial())
            getString(
                R.string.popup_premium_plan_subscribe_button,
                AppPreferences.periodText(plan.trialDuration(), resources)
            )
        else getString(R.string.premium_plan_subscribe_button)

        binding.btnSubscribe.setOnClickListener {
            // A fragment without an activity ignores the tap instead of passing null to the
            // purchase flow.
            val host = activity ?: return@setOnClickListener
            viewModel.purchase(host, plan)
        }
        binding.ibClose.setOnClickListener { dismiss() }
        binding.tvSeeAllPlans.setOnClickListener {
            val host = activity ?: return@setOnClickListener
            // Navigation runs first, while the host activity is in hand, and only then is the
            // popup dismissed.
            Screen.Premium.from(plan).navigate(host)
            dismiss()
        }
        binding.tvTermAndPolicy.setOnClickListener {
            val context = requireContext()
            context.tryToOpen(context.getString(R.string.terms_url))
        }
        binding.tvSubscriptionAction.setOnClickListener {
            val context = requireContext()
            context.tryToOpen(context.getString(R.string.manage_subscription_url))
        }

        // Only Success closes the popup; every other state leaves it open.
        viewModel.premiumState.observe(viewLifecycleOwner) {
            when (it) {
                is PremiumState.Success -> dismiss()

                else -> {}
            }
        }
    }

    /**
     * onCreateDialog passes this style on through theme.
     */
    override fun getTheme(): Int = R.style.Theme_IxveLio_TransparentStatusBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(
            requireContext(),
            theme
        ) {
            /**
             * Back finishes the whole host activity, not just this popup, since the dialog itself
             * is not cancelable.
             */
            override fun onBackPressed() {
                requireActivity().finish()
            }
        }
    }
}
