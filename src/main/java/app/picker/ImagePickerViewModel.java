package app.picker;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.BaseViewModel;

import app.media3.ImageUtils;
import repository.ImageRepository;
import app.media3.SubscriptionRepository;

import app.model.SnapImage;

import app.network.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Picker screen state: supporting services plus the list of images shown.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final ImageRepository imageRepository;
    public ApiService call;
    public Context context;
    public SubscriptionRepository subscriptionRepository;
    public ImageUtils bitmapHandler;
    public final MutableStateFlow<List<SnapImage>> items;
    public final StateFlow<List<SnapImage>> itemsState;
    public File imageFile;
    public Uri imageUri;

    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, ImageUtils imageUtils, Context context, ApiService apiService) {
        // The same dependencies go to the base class and are also kept here to back its getters.
        super(imageUtils, subscriptionRepository, context, apiService);
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(imageUtils, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = imageUtils;
        this.context = context;
        this.call = apiService;
        // The list is created and discarded; nothing keeps it.
        new ArrayList();
        // Starts empty so collectors get an empty list instead of null before any load.
        this.items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // Exposes the same flow as a read-only view; updates go through items.
        this.itemsState = this.items;
    }

    @Override
    public ImageUtils getBitmapHandler() {
        return this.bitmapHandler;
    }

    @Override
    public ApiService getCall() {
        return this.call;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
