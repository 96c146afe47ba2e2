/*
 * Holds the crop screen's data: a CropState flow, an image Uri flow, and the bitmap and mask paths
 * that CropImageFragment fills in from its arguments. The constructor checks each dependency for
 * null and hands four of them to BaseViewModel. It then seeds the state with the ratio options the
 * screen offers. CropEvent.CropBitmap carries the rectangle to crop and is the effect
 * CropEffectHandler acts on.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;
import android.graphics.Rect;

import kotlinx.coroutines.flow.StateFlowKt;

import base.BaseViewModel;

import data.BitmapHandler;
import data.RemoveBackgroundRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.network.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;

import ui.UiEffect;

import kotlin.jvm.internal.Intrinsics;

public final class CropImageViewModel extends BaseViewModel {
    /**
     * Null until the fragment stores a file Uri built from bitmapPath.
     */
    public final MutableStateFlow imageUri;
    public final RemoveBackgroundRepository removeBackgroundRepository;
    public final MutableStateFlow state;
    /**
     * Both paths stay null until the fragment sets them; applyRatio treats a null bitmapPath as an
     * unknown size.
     */
    public String maskPath;
    public String bitmapPath;
    public CropImageViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, RemoveBackgroundRepository removeBackgroundRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(removeBackgroundRepository, "removeBackgroundRepository");
        this.removeBackgroundRepository = removeBackgroundRepository;
        this.state = StateFlowKt.MutableStateFlow(new CropState(0));
        this.imageUri = StateFlowKt.MutableStateFlow(null);
        Object value;
        // Retries the compare-and-set until it succeeds. The initial CropState(0) is replaced by a
        // copy holding eight ratios in this order: Original, Free, 1:1, 2:3, 3:4, 16:9, 3:2, 4:3.
        while (!this.state.compareAndSet(value = this.state.getValue(), CropState.copy((CropState) value, b2.m_2.n(new Ratio[]{Ratio.Original.INSTANCE, Ratio.Free.INSTANCE, new Ratio.Fixed(1, 1), new Ratio.Fixed(2, 3), new Ratio.Fixed(3, 4), new Ratio.Fixed(16, 9), new Ratio.Fixed(3, 2), new Ratio.Fixed(4, 3)}), null, null, null, null, null, null, 126))) {
        }
    }

    public abstract static class CropEvent implements UiEffect {
        public static final class CropBitmap extends CropEvent {
            public final Rect rect;

            public CropBitmap(Rect rect) {
                this.rect = rect;
            }

            /**
             * Equality and hashing depend only on rect, so events with equal rectangles are equal;
             * a null rect hashes to 0.
             */
            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof CropEvent.CropBitmap)) {
                    return false;
                }
                CropEvent.CropBitmap other = (CropEvent.CropBitmap) o;
                if (!Intrinsics.areEqual(rect, other.rect)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                Rect local = rect;
                return local == null ? 0 : local.hashCode();
            }

            @Override
            public final String toString() {
                return "CropBitmap(rect=" + rect + ")";
            }
        }
    }
}
