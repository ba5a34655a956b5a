/*
 * Builds readable names for media tracks in the media3 player UI from a track's Format.
 * getTrackName first settles whether the track is video, audio or something else, from the sample
 * MIME type or, failing that, from its codecs and then its size or audio properties. It then
 * gathers labels for role, resolution, language, channel layout and bitrate, and joinNonEmpty
 * merges the non-empty ones through a list-format string resource. An empty result becomes the
 * unknown-track string.
 */
package app.player.controls;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

import java.util.Locale;
import java.util.Objects;

import ixvelio.app.remove.R;

public class TrackNameFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        Objects.requireNonNull(resources);
        this.resources = resources;
    }

    @Override
    public String getTrackName(Format format) {
        // getTrackType yields media3 track type constants: 1 for audio, 2 for video, -1 when the
        // MIME type is absent or unknown.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // Without a sample MIME type, infer the type from the codecs, then from the video or audio properties
        if (trackType == -1) {
            String mimeType = null;
            String codecs = format.codecs;
            if (codecs != null) {
                String[] codecList = Util.splitCodecs(codecs);
                int length = codecList.length;
                // Any codec that maps to a video MIME type makes the track video, even if audio
                // codecs are listed too.
                for (int i = 0; i < length; i++) {
                    String codecMimeType = MimeTypes.getMediaMimeType(codecList[i]);
                    if (codecMimeType != null && MimeTypes.isVideo(codecMimeType)) {
                        mimeType = codecMimeType;
                        break;
                    }
                }
            }
            if (mimeType == null) {
                String audioCodecs = format.codecs;
                if (audioCodecs != null) {
                    String[] audioCodecList = Util.splitCodecs(audioCodecs);
                    int audioLength = audioCodecList.length;
                    int j = 0;
                    while (true) {
                        if (j < audioLength) {
                            String audioMimeType = MimeTypes.getMediaMimeType(audioCodecList[j]);
                            if (audioMimeType != null && MimeTypes.isAudio(audioMimeType)) {
                                mimeType = audioMimeType;
                                break;
                            }
                            j++;
                        } else {
                            break;
                        }
                    }
                }
                // Fallbacks run in order: an audio codec, then a known width or height for video,
                // then a known channel count or sample rate for audio; codecs null and width 1280
                // gives 2. If none match, the type stays -1.
                if (mimeType != null) {
                    trackType = 1;
                } else if (format.width != -1 || format.height != -1) {
                    trackType = 2;
                } else if (format.channelCount != -1 || format.sampleRate != -1) {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        String joinNonEmpty;
        if (trackType == 2) {
            String roleLabel = getRoleLabel(format);
            int width = format.width;
            int height = format.height;
            String resolutionString = width != -1 && height != -1
                    ? this.resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "";
            String bitrate = getBitrateLabel(format);
            joinNonEmpty = joinNonEmpty(roleLabel, resolutionString, bitrate);
        } else if (trackType == 1) {
            String languageLabel = getLanguageLabel(format);
            String channelsLabel = "";
            int channelCount = format.channelCount;
            // 1 gives mono, 2 stereo, 6 or 7 5.1, 8 7.1, and 3 to 5 or above 8 the generic
            // surround label; zero or less gives none.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    channelsLabel = this.resources.getString(R.string.exo_track_mono);
                } else if (channelCount == 2) {
                    channelsLabel = this.resources.getString(R.string.exo_track_stereo);
                } else if (channelCount == 6 || channelCount == 7) {
                    channelsLabel = this.resources.getString(R.string.exo_track_surround_5_point_1);
                } else if (channelCount == 8) {
                    channelsLabel = this.resources.getString(R.string.exo_track_surround_7_point_1);
                } else {
                    channelsLabel = this.resources.getString(R.string.exo_track_surround);
                }
            }
            joinNonEmpty = joinNonEmpty(languageLabel, channelsLabel, getBitrateLabel(format));
        } else {
            // Every other type, including -1, gets only the language label.
            String languageLabel = getLanguageLabel(format);
            joinNonEmpty = languageLabel;
        }

        return joinNonEmpty.length() == 0 ? this.resources.getString(R.string.exo_track_unknown) : joinNonEmpty;
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // Bits per second divided by a million, so 2500000 is passed to the format as 2.5; -1
        // means unknown and gives no label.
        return bitrate == -1 ? "" : this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
    }

    public final String getLanguageLabel(Format format) {
        String str;
        Locale displayLocale;
        Locale languageLocale;
        String language = format.language;
        // An empty tag or und, the code for an undetermined language, yields no language name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            if (Util.SDK_INT >= 21) {
                languageLocale = Locale.forLanguageTag(language);
            } else {
                languageLocale = new Locale(language);
            }
            if (Util.SDK_INT >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            String displayName = languageLocale.getDisplayName(displayLocale);
            if (TextUtils.isEmpty(displayName)) {
                str = "";
            } else {
                try {
                    // Uppercases just the first code point in the display locale, so français
                    // becomes Français and a leading surrogate pair stays whole; on failure the
                    // name is kept as is.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    String substring = displayName.substring(0, offsetByCodePoints);
                    str = substring.toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                    str = displayName;
                }
            }
        } else {
            str = "";
        }

        String joinNonEmpty = joinNonEmpty(str, getRoleLabel(format));
        // When neither a language nor a role label exists, the track's own label is used, or an
        // empty string if it has none.
        return TextUtils.isEmpty(joinNonEmpty) ? TextUtils.isEmpty(format.label) ? "" : format.label : joinNonEmpty;
    }

    public final String getRoleLabel(Format format) {
        String string = "";
        // Role labels are appended in a fixed order: alternate, supplementary, commentary, closed
        // captions.
        if ((format.roleFlags & 2) != 0) {
            string = this.resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            string = joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            string = joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_commentary));
        }
        // 1088 is 64 plus 1024, so either bit adds the closed-captions label.
        if ((format.roleFlags & 1088) != 0) {
            return joinNonEmpty(string, this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        return string;
    }

    public final String joinNonEmpty(String... parts) {
        String string = "";
        for (String part : parts) {
            // Empty parts are skipped, and a null part would throw on length(). The first
            // non-empty part is kept as is, and each later one is folded in through exo_item_list
            // with the text so far.
            if (part.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = part;
                } else {
                    string = this.resources.getString(R.string.exo_item_list, string, part);
                }
            }
        }
        return string;
    }
}
