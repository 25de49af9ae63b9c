package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GlideExperiments;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.inappmessaging.dagger.internal.DoubleCheck;
import com.google.firebase.inappmessaging.dagger.internal.InstanceFactory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.GrpcClient_Factory;
import com.google.firebase.inappmessaging.internal.RateLimiterClient_Factory;
import com.google.firebase.inappmessaging.internal.Schedulers_Factory;
import com.google.firebase.inappmessaging.internal.injection.modules.AppMeasurementModule_ProvidesSubsriberFactory;
import com.google.firebase.inappmessaging.internal.injection.modules.ApplicationModule;
import com.google.firebase.inappmessaging.internal.injection.modules.ExecutorsModule_ProvidesBlockingExecutorFactory;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory;
import com.google.firebase.inappmessaging.internal.injection.modules.ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory;
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient_Factory;
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient_Factory$InstanceHolder;
import com.google.firebase.tracing.ComponentMonitor;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.myframework.Pool;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.xor.XorGame$5;
import com.galvira.puzzlecollection.xor.XorGame$6;

import io.perfmark.Link;

import androidx.viewbinding.ViewBindings;

import okio.ByteString$Companion;

/**
 * Holds the views of the tangram screen, or, when built by the second constructor, a graph of
 * providers stored in the same fields. The fields are typed Object so both forms fit; callers must
 * cast to the type the building constructor stored.
 */
public final class ActivityTangramBinding {
    @NonNull
    public final Object adView;

    @NonNull
    public final Object back;

    @NonNull
    public final Object bottomLayout;

    @NonNull
    public final Object clearLayout;

    @NonNull
    public final Object gameLayout;

    @NonNull
    public final Object gameView;

    @NonNull
    public final Object moveText;

    @NonNull
    public final Object next;

    @NonNull
    public final Object rating;

    @NonNull
    public final Object resume;

    @NonNull
    public final Object rewardAd;

    @NonNull
    public final Object rewardText;

    @NonNull
    public final Object rootView;

    @NonNull
    public final Object stageList;

    @NonNull
    public final Object stageListView;

    @NonNull
    public final Object stageNext;

    @NonNull
    public final Object stagePrevious;

    @NonNull
    public final Object stageRecyclerView;

    @NonNull
    public final Object stageText;

    /**
     * Stores each found view unchanged. The order of parameters differs from the order of the
     * fields, so callers must pass views by position carefully: rootView comes first, adView
     * second.
     */
    public ActivityTangramBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerAd adView,
            @NonNull ImageView back, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout clearLayout, @NonNull LinearLayout gameLayout,
            @NonNull ConstraintLayout gameView, @NonNull TextView moveText, @NonNull ImageView next,
            @NonNull RatingBar rating, @NonNull ImageView resume, @NonNull ImageView rewardAd,
            @NonNull TextView rewardText, @NonNull ImageView stageList,
            @NonNull LinearLayout stageListView, @NonNull ImageView stageNext,
            @NonNull ImageView stagePrevious, @NonNull RecyclerView stageRecyclerView,
            @NonNull TextView stageText) {
        this.rootView = rootView;
        this.adView = adView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.clearLayout = clearLayout;
        this.gameLayout = gameLayout;
        this.gameView = gameView;
        this.moveText = moveText;
        this.next = next;
        this.rating = rating;
        this.resume = resume;
        this.rewardAd = rewardAd;
        this.rewardText = rewardText;
        this.stageList = stageList;
        this.stageListView = stageListView;
        this.stageNext = stageNext;
        this.stagePrevious = stagePrevious;
        this.stageRecyclerView = stageRecyclerView;
        this.stageText = stageText;
    }

    @NonNull
    public static ActivityTangramBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout parameters from a parent are
        // not applied here; the caller attaches rootView itself.
        View rootView = inflater.inflate(R.layout.activity_tangram, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Leaving this block by break means the view whose id is in "id" was not found. "id" is
        // reassigned before every lookup so the error names exactly the first missing view.
        missingId: {
            // ad_layout is required to exist but is not kept in any field; removing it from the
            // layout still makes inflate throw.
            id = R.id.ad_layout;
            LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.clear_layout;
            LinearLayout clearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clearLayout == null) {
                break missingId;
            }

            // constraint_layout and game_card_view are checked like the others but not passed on;
            // a missing one still aborts the binding.
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.game_card_view;
            MaterialCardView gameCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (gameCardView == null) {
                break missingId;
            }

            id = R.id.game_layout;
            LinearLayout gameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) {
                break missingId;
            }

            id = R.id.game_view;
            ConstraintLayout gameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            id = R.id.move_text;
            TextView moveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moveText == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.resume;
            ImageView resume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.reward_ad;
            ImageView rewardAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rewardAd == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.stage_list;
            ImageView stageList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageList == null) {
                break missingId;
            }

            id = R.id.stage_list_view;
            LinearLayout stageListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageListView == null) {
                break missingId;
            }

            id = R.id.stage_next;
            ImageView stageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageNext == null) {
                break missingId;
            }

            id = R.id.stage_previous;
            ImageView stagePrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stagePrevious == null) {
                break missingId;
            }

            id = R.id.stage_recycler_view;
            RecyclerView stageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stageRecyclerView == null) {
                break missingId;
            }

            id = R.id.stage_text;
            TextView stageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stageText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast assumes the
            // layout's top element is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTangramBinding((ConstraintLayout) rootView, adView, back,
                    bottomLayout, clearLayout, gameLayout, gameView, moveText, next, rating, resume,
                    rewardAd, rewardText, stageList, stageListView, stageNext, stagePrevious,
                    stageRecyclerView, stageText);
        }
        // getResourceName gives the full resource name, so the message shows which id is absent
        // from activity_tangram.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than returning null, so a layout that lacks any
        // required child fails as soon as it is inflated, not later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Builds a provider graph; in this form the fields hold providers rather than views.
    public ActivityTangramBinding(XorGame$6 gameSix, Link link, ApplicationModule module, XorGame$5 gameFive,
            GlideExperiments experiments, Link otherLink, ByteString$Companion companion, XorGame$5 otherGameFive,
            ComponentMonitor monitor, Pool pool, Cache cache) {
        // Each DoubleCheck.provider wraps a factory so it is created once and then reused.
        // rootView is built first because several later factories take it as input.
        this.rootView = DoubleCheck.provider(new InstanceFactory(module, 2));
        Provider rootProvider = (Provider) this.rootView;
        bottomLayout = DoubleCheck.provider(new GrpcClient_Factory(rootProvider, 2));
        Provider gameSixProvider = DoubleCheck.provider(new InstanceFactory(gameSix, 4));
        // gameSix is passed both directly and wrapped in its own provider; the trailing number
        // selects which product the shared factory class builds.
        gameView = DoubleCheck.provider(new GrpcClient_Factory(gameSix, gameSixProvider, 6));
        this.adView = DoubleCheck.provider(new ProtoMarshallerClient_Factory(link, 2));
        this.back = DoubleCheck.provider(new ProtoMarshallerClient_Factory(link, 1));
        Provider linkProvider = DoubleCheck.provider(new ProtoMarshallerClient_Factory(link, 3));
        Provider adViewProvider = (Provider) this.adView;
        Provider backProvider = (Provider) this.back;
        // next depends on adView, back and linkProvider, so those three must be built before this
        // line.
        next = DoubleCheck.provider(new Schedulers_Factory(adViewProvider, backProvider, linkProvider, 0));
        resume = DoubleCheck.provider(new InstanceFactory(gameFive, rootProvider, 3));
        rewardAd = DoubleCheck.provider(new ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory(experiments,
                1));
        stageList = DoubleCheck.provider(new ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory(experiments,
                0));
        stageNext = DoubleCheck.provider(new AppMeasurementModule_ProvidesSubsriberFactory(pool, 1));
        stagePrevious = DoubleCheck.provider(new GrpcClient_Factory(otherLink, (Provider) stageNext, 4));
        // The result is not kept; only the factory's construction happens, with stagePrevious as
        // its input.
        DoubleCheck.provider(new GrpcClient_Factory(otherLink, (Provider) stagePrevious, 3));
        clearLayout = DoubleCheck.provider(new AppMeasurementModule_ProvidesSubsriberFactory(pool, 0));
        Provider campaignStorageProvider = DoubleCheck.provider(new ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(companion,
                rootProvider, 0));
        // gameLayout is stored without DoubleCheck, so it is a plain factory and not cached; the
        // casts below on lines 301 and 308 rely on this exact type.
        this.gameLayout = new ProtoMarshallerClient_Factory(otherGameFive, 4);
        stageListView = DoubleCheck.provider(new Schedulers_Factory(campaignStorageProvider, rootProvider,
                (ProtoMarshallerClient_Factory) this.gameLayout));
        // The same factory class with the same inputs but a different final number (0, 1, 2) gives
        // three distinct providers: one for stageListView, one for moveText, one for rewardText.
        Provider secondStorageProvider = DoubleCheck.provider(new ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(companion,
                rootProvider, 1));
        moveText = DoubleCheck.provider(new GrpcClient_Factory(secondStorageProvider, 1));
        // Built and dropped; nothing here keeps a reference to it.
        DoubleCheck.provider(ProtoMarshallerClient_Factory$InstanceHolder.INSTANCE);
        Provider thirdStorageProvider = DoubleCheck.provider(new ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(companion,
                rootProvider, 2));
        ProtoMarshallerClient_Factory marshallerFactory = (ProtoMarshallerClient_Factory) this.gameLayout;
        rewardText = DoubleCheck.provider(new RateLimiterClient_Factory(thirdStorageProvider, marshallerFactory));
        // The cache factory is used with selectors 1, 2 and 0; stageText needs selector 1 built
        // first, because it takes executorProvider as input.
        Provider executorProvider = DoubleCheck.provider(new ExecutorsModule_ProvidesBlockingExecutorFactory(cache, 1));
        stageText = DoubleCheck.provider(new GrpcClient_Factory(module, executorProvider, 5));
        rating = DoubleCheck.provider(new ExecutorsModule_ProvidesBlockingExecutorFactory(cache, 2));
        stageRecyclerView = DoubleCheck.provider(new ExecutorsModule_ProvidesBlockingExecutorFactory(cache, 0));
    }
}
