/*
 * One class serving several roles chosen by kind and value. It transcodes with stored Resources,
 * dispatches the stored value to a consumer according to kind, and computes HMACs plus an
 * HKDF-style expand when value holds a MAC algorithm name. Each method casts value to the type its
 * role expects, so it must be called on an instance built for that role.
 */
package app.viewmodel3;

import android.content.Context;
import android.content.res.Resources;

import ads.AdEvent;
import ads.ContextReceiver;
import ads.EngineFactory;
import ads.EventSink;
import ads.EventWrapper;
import ads.LabeledBytes;
import ads.ObjectAction;
import ads.ObjectCallback;
import ads.ObjectConsumer;

import bitmap.DrawableResources;

import callbacks.Callback;

import client.ClientListener;
import client.ClientSettings;

import options.Options;

import resource.Resource;

import transcode.ResourceTranscoder;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TaggedHolder implements ResourceTranscoder, Callback, ObjectCallback, ObjectConsumer, ObjectAction {

	public final int kind;
	public final Object value;

	/**
	 * Kind 5 stores the algorithm name needed by hmac and expand, and any other kind stores an
	 * empty ArrayList.
	 */
	public TaggedHolder(int i) {
		this.kind = i;
		if (i != 5) {
			this.value = new ArrayList();
		} else {
			this.value = "HmacSha256";
		}
	}

	public TaggedHolder(Object obj, int i) {
		this.kind = i;
		this.value = obj;
	}

	@Override
	public Resource transcode(Resource resource, Options options) {
		return DrawableResources.obtain((Resources) this.value, resource);
	}

	/**
	 * The label, input and context are combined by LabeledBytes.concat into one message, which is
	 * then HMACed with key.
	 */
	public byte[] labeledHmac(byte[] key, byte[] input, String label, byte[] context) throws GeneralSecurityException {
		return hmac(LabeledBytes.concat(label, input, context), key);
	}

	/**
	 * Kind 3 treats value as a Context and kind 4 as ClientSettings, and every other kind treats
	 * it as an AdEvent to wrap and send.
	 */
	@Override
	public void accept(Object t) {
		switch (this.kind) {
			case 3:
				((ContextReceiver) t).receive((Context) this.value);
				break;
			case 4:
				((ClientListener) t).apply((ClientSettings) this.value);
				break;
			default:
				((EventSink) t).send(EventWrapper.wrap((AdEvent) this.value));
				break;
		}
	}

	public TaggedHolder(Resources resources) {
		this.kind = 1;
		this.value = resources;
	}

	/**
	 * Builds output from chained blocks, each the HMAC keyed by mac over the previous block, salt
	 * and a one-byte counter starting at 1. Example with HmacSha256 and macLength 40: block 1
	 * gives 32 bytes, copied to offset 0 because 32 < 40; block 2 brings length to 64 >= 40, so
	 * the loop exits and 8 bytes are copied at offset 32.
	 */
	public byte[] expand(byte[] mac, byte[] salt, int macLength) throws GeneralSecurityException {
		Mac mac2 = (Mac) EngineFactory.MAC.getInstance((String) this.value);
		// The cap is 255 blocks because the counter is one byte; for a 32-byte MAC that allows at
		// most 8160 bytes.
		if (macLength > mac2.getMacLength() * 255) {
			throw new GeneralSecurityException("size too large");
		}
		byte[] t = new byte[macLength];
		mac2.init(new SecretKeySpec(mac, (String) this.value));
		// The first block is computed over an empty previous block.
		byte[] data = new byte[0];
		int i = 1;
		int i2 = 0;
		while (true) {
			mac2.update(data);
			mac2.update(salt);
			mac2.update((byte) i);
			data = mac2.doFinal();
			int length = data.length + i2;
			if (length >= macLength) {
				break;
			}
			System.arraycopy(data, 0, t, i2, data.length);
			i++;
			i2 = length;
		}
		// The final block is copied only partly, with just enough bytes to fill the requested
		// length.
		System.arraycopy(data, 0, t, i2, macLength - i2);
		return t;
	}

	public byte[] hmac(byte[] data, byte[] key) throws GeneralSecurityException {
		Mac mac = (Mac) EngineFactory.MAC.getInstance((String) this.value);
		// A null or empty key is replaced by a zero-filled key as long as the MAC output, so init
		// always gets a non-empty key.
		if (key == null || key.length == 0) {
			mac.init(new SecretKeySpec(new byte[mac.getMacLength()], (String) this.value));
		} else {
			mac.init(new SecretKeySpec(key, (String) this.value));
		}
		return mac.doFinal(data);
	}
}
