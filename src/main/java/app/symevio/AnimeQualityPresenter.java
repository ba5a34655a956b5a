/*
 * Lets the quality sheet record the chosen render quality by replacing the repository's shared
 * anime context, and exposes the image helper that it also passes to the base view model.
 */
package app.symevio;

import android.content.Context;

import app.network.ApiService;

import app.media3.AnimeRepository;
import app.media3.ImageUtils;
import app.media3.SubscriptionRepository;

import app.model.AnimeContext;

import app.dialogs.BaseViewModel;

public final class AnimeQualityPresenter
  extends BaseViewModel
{
  public final AnimeRepository animeRepository;
  public final ImageUtils bitmapHandler;
  
  public AnimeQualityPresenter(ImageUtils bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, AnimeRepository animeRepository)
  {
    super(bitmapHandler, subscriptionRepository, context, call);
    this.animeRepository = animeRepository;
    this.bitmapHandler = bitmapHandler;
  }
  
  public final void updateQuality(RenderType quality)
  {
    AnimeRepository localAnimeRepository = this.animeRepository;
    // Throws NullPointerException here if no repository was supplied.
    localAnimeRepository.getClass();
    // Mask 5 has bits 0 and 2 set, matching the two slots given null.
    localAnimeRepository.animeContext = AnimeContext.copy(localAnimeRepository.animeContext, null, quality, null, 5);
  }
}
