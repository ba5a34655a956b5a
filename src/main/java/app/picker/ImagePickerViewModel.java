package app.picker;

import android.content.Context;
import android.net.Uri;

import intrinsics.Intrinsics;

import app.dialogs.BaseViewModel;

import app.media3.ImageUtils;
import repository.SelectionViewModel;
import app.media3.SubscriptionRepository;

import app.model.SnapImage;

import api.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flow.MutableStateFlow;
import flow.StateFlow;

import collections.EmptyList;

import stateflows.FlowFactory;

/**
 * Picker screen state: supporting services plus the list of images shown.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final SelectionViewModel imageRepository;
    public ApiService call;
    public Context context;
    public SubscriptionRepository subscriptionRepository;
    public ImageUtils bitmapHandler;
    public final MutableStateFlow<List<SnapImage>> items;
    public final StateFlow<List<SnapImage>> itemsState;
    public File imageFile;
    public Uri imageUri;

    public ImagePickerViewModel(SelectionViewModel imageRepository, SubscriptionRepository subscriptionRepository, ImageUtils imageUtils, Context context, ApiService apiService) {
        // The same dependencies go to the base class and are also kept here to back its getters.
        super(imageUtils, subscriptionRepository, context, apiService);
        Intrinsics.g(imageRepository, "imageRepository");
        Intrinsics.g(subscriptionRepository, "subscriptionRepository");
        Intrinsics.g(imageUtils, "bitmapHandler");
        Intrinsics.g(context, "context");
        Intrinsics.g(apiService, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = imageUtils;
        this.context = context;
        this.call = apiService;
        // The list is created and discarded; nothing keeps it.
        new ArrayList();
        // Starts empty so collectors get an empty list instead of null before any load.
        this.items = FlowFactory.newMutableStateFlow(EmptyList.INSTANCE);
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
