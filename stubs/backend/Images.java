/*
 * Stand-in for the app's image backend: the image work behind BackendServer's answers (finding
 * regions, erasing by diffusion, scaling, colour filters, masks). JDK only.
 */
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;

final class Images {
    /** Sum of the channel differences above which a pixel differs from the border colour. */
    static final int REGION_THRESHOLD = 60;

    private Images() {}

    /** A connected area that differs from the border colour; x1/y1 are exclusive. */
    static final class Region {
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, x1, y1;
        long sumR, sumG, sumB, sumDist;
        int[] pixels;

        int width() { return x1 - x0; }
        int height() { return y1 - y0; }
        int area() { return pixels.length; }
        int meanRgb() {
            int n = area();
            return (int) (sumR / n) << 16 | (int) (sumG / n) << 8 | (int) (sumB / n);
        }
        /** How far the area stands out from the background, 0..1. */
        double contrast() { return Math.min(1.0, sumDist / (double) area() / 255.0); }
        /** Tall areas count as people, the rest as other objects. */
        String type() { return height() >= 1.4 * width() ? "person" : "other"; }
    }

    static BufferedImage decode(byte[] bytes) throws IOException {
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("unreadable image");
        return img;
    }

    static BufferedImage decodeBase64(String b64) throws IOException {
        return decode(Base64.getMimeDecoder().decode(b64));
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] jpeg(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb(img), "jpg", out);
        return out.toByteArray();
    }

    static String base64Png(BufferedImage img) throws IOException {
        return Base64.getEncoder().encodeToString(png(img));
    }

    static String base64Jpeg(BufferedImage img) throws IOException {
        return Base64.getEncoder().encodeToString(jpeg(img));
    }

    /** A copy without alpha, as JPEG needs. */
    static BufferedImage rgb(BufferedImage img) {
        if (img.getType() == BufferedImage.TYPE_INT_RGB) return img;
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, img.getWidth(), img.getHeight(), img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth()), 0, img.getWidth());
        return out;
    }

    static BufferedImage solid(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    static BufferedImage scale(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    static BufferedImage crop(BufferedImage img, int x0, int y0, int x1, int y1) {
        return rgb(img).getSubimage(x0, y0, x1 - x0, y1 - y0);
    }

    private static int dist(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
                + Math.abs((a & 255) - (b & 255));
    }

    /** The most frequent colour of the outermost pixels (4 bits a channel), averaged. */
    static int borderColour(int[] px, int w, int h) {
        int[] count = new int[4096];
        long[][] sum = new long[4096][3];
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int c = px[i], bin = (c >> 20 & 15) << 8 | (c >> 12 & 15) << 4 | (c >> 4 & 15);
            count[bin]++;
            sum[bin][0] += c >> 16 & 255;
            sum[bin][1] += c >> 8 & 255;
            sum[bin][2] += c & 255;
        }
        int best = 0;
        for (int b = 1; b < 4096; b++) if (count[b] > count[best]) best = b;
        int n = Math.max(1, count[best]);
        return (int) (sum[best][0] / n) << 16 | (int) (sum[best][1] / n) << 8 | (int) (sum[best][2] / n);
    }

    /**
     * The 8-connected areas that differ from the border colour, largest first; areas under a
     * thousandth of the image (at least 16 pixels) are left out.
     */
    static List<Region> findRegions(BufferedImage img, int max) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int bg = borderColour(px, w, h);
        boolean[] seen = new boolean[n];
        int[] queue = new int[n];
        int minArea = Math.max(16, n / 1000);
        List<Region> regions = new ArrayList<>();
        for (int start = 0; start < n; start++) {
            if (seen[start] || dist(px[start], bg) <= REGION_THRESHOLD) continue;
            Region r = new Region();
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int p = queue[head++], x = p % w, y = p / w, c = px[p];
                r.x0 = Math.min(r.x0, x); r.y0 = Math.min(r.y0, y);
                r.x1 = Math.max(r.x1, x + 1); r.y1 = Math.max(r.y1, y + 1);
                r.sumR += c >> 16 & 255; r.sumG += c >> 8 & 255; r.sumB += c & 255;
                r.sumDist += dist(c, bg);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int q = ny * w + nx;
                        if (!seen[q] && dist(px[q], bg) > REGION_THRESHOLD) {
                            seen[q] = true;
                            queue[tail++] = q;
                        }
                    }
                }
            }
            if (tail >= minArea) {
                r.pixels = java.util.Arrays.copyOf(queue, tail);
                regions.add(r);
            }
        }
        regions.sort(Comparator.comparingInt(Region::area).reversed());
        return regions.size() > max ? new ArrayList<>(regions.subList(0, max)) : regions;
    }

    /**
     * The region's own box-sized mask: its pixels opaque in a light highlight colour (bright, so
     * it still reads as covered where the region fills its box), the rest clear.
     */
    static BufferedImage regionMask(Region r, int imageWidth) {
        BufferedImage m = new BufferedImage(r.width(), r.height(), BufferedImage.TYPE_INT_ARGB);
        for (int p : r.pixels) m.setRGB(p % imageWidth - r.x0, p / imageWidth - r.y0, 0xFF8FD3FF);
        return m;
    }

    /** A mask image of w x h: covered pixels opaque white, the rest transparent. */
    static BufferedImage maskImage(boolean[] mask, int w, int h) {
        BufferedImage m = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < w * h; i++) if (mask[i]) m.setRGB(i % w, i / w, 0xFFFFFFFF);
        return m;
    }

    /**
     * Marks in target (w x h) what mask image m covers, stretched into the box x0,y0..x1,y1. With
     * transparent pixels the alpha tells, otherwise the brightness.
     */
    static void addMask(boolean[] target, int w, int h, BufferedImage m, int x0, int y0, int x1, int y1) {
        int mw = m.getWidth(), mh = m.getHeight();
        int[] mp = m.getRGB(0, 0, mw, mh, null, 0, mw);
        boolean byAlpha = false;
        if (m.getColorModel().hasAlpha()) {
            for (int c : mp) if ((c >>> 24) < 128) { byAlpha = true; break; }
        }
        x0 = Math.max(0, x0); y0 = Math.max(0, y0); x1 = Math.min(w, x1); y1 = Math.min(h, y1);
        for (int y = y0; y < y1; y++) {
            int my = Math.min(mh - 1, (int) ((y - y0 + 0.5) * mh / (double) (y1 - y0)));
            for (int x = x0; x < x1; x++) {
                int mx = Math.min(mw - 1, (int) ((x - x0 + 0.5) * mw / (double) (x1 - x0)));
                int c = mp[my * mw + mx];
                boolean on = byAlpha ? (c >>> 24) >= 128
                        : ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000 >= 128;
                if (on) target[y * w + x] = true;
            }
        }
    }

    /**
     * Fills the masked pixels from their surroundings: layer by layer inwards, each pixel takes the
     * average of its known neighbours, then a few smoothing passes inside the mask.
     */
    static BufferedImage erase(BufferedImage img, boolean[] mask) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        boolean[] known = new boolean[n];
        int unknown = 0;
        for (int i = 0; i < n; i++) {
            known[i] = !mask[i];
            if (mask[i]) unknown++;
        }
        if (unknown == n) {
            java.util.Arrays.fill(known, true);
        }
        int[] layer = new int[n], next = new int[n], values = new int[n];
        boolean[] queued = new boolean[n];
        int size = 0;
        for (int i = 0; i < n && unknown < n; i++) {
            if (!known[i] && hasKnownNeighbour(known, i, w, h)) { layer[size++] = i; queued[i] = true; }
        }
        while (size > 0) {
            for (int k = 0; k < size; k++) values[k] = averageKnown(px, known, layer[k], w, h);
            for (int k = 0; k < size; k++) { px[layer[k]] = values[k]; known[layer[k]] = true; }
            int nextSize = 0;
            for (int k = 0; k < size; k++) {
                int p = layer[k], x = p % w, y = p / w;
                for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                    int nx = x + dx, ny = y + dy;
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                    int q = ny * w + nx;
                    if (!known[q] && !queued[q]) { queued[q] = true; next[nextSize++] = q; }
                }
            }
            int[] t = layer; layer = next; next = t; size = nextSize;
        }
        for (int pass = 0; pass < 4 && unknown < n; pass++) {
            int[] copy = px.clone();
            for (int i = 0; i < n; i++) if (mask[i]) px[i] = averageKnown(copy, null, i, w, h);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    private static boolean hasKnownNeighbour(boolean[] known, int p, int w, int h) {
        int x = p % w, y = p / w;
        for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
            int nx = x + dx, ny = y + dy;
            if (nx >= 0 && ny >= 0 && nx < w && ny < h && known[ny * w + nx]) return true;
        }
        return false;
    }

    /** Average of the 8 neighbours that are known (all of them when known is null). */
    private static int averageKnown(int[] px, boolean[] known, int p, int w, int h) {
        int x = p % w, y = p / w, r = 0, g = 0, b = 0, count = 0;
        for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
            int nx = x + dx, ny = y + dy;
            if ((dx == 0 && dy == 0) || nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
            int q = ny * w + nx;
            if (known != null && !known[q]) continue;
            r += px[q] >> 16 & 255; g += px[q] >> 8 & 255; b += px[q] & 255;
            count++;
        }
        return count == 0 ? px[p] : (r / count) << 16 | (g / count) << 8 | (b / count);
    }

    /**
     * The style's plain colour filter: each pixel's brightness tinted with the colour, mixed with
     * the original by strength (0..1).
     */
    static BufferedImage colourFilter(BufferedImage img, int colour, double strength) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        double[] tint = {0.5 + (colour >> 16 & 255) / 510.0, 0.5 + (colour >> 8 & 255) / 510.0, 0.5 + (colour & 255) / 510.0};
        for (int i = 0; i < px.length; i++) {
            int c = px[i], out = 0;
            double lum = ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000.0;
            for (int ch = 0; ch < 3; ch++) {
                int orig = c >> (16 - 8 * ch) & 255;
                int v = (int) Math.round((1 - strength) * orig + strength * Math.min(255, lum * tint[ch] * 1.2));
                out |= Math.max(0, Math.min(255, v)) << (16 - 8 * ch);
            }
            px[i] = out;
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        res.setRGB(0, 0, w, h, px, 0, w);
        return res;
    }

    /** Each pixel the average of its 3x3 neighbourhood. */
    static BufferedImage smooth(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w), out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int avg = averageKnown(px, null, i, w, h);
            int r = ((avg >> 16 & 255) * 8 + (px[i] >> 16 & 255)) / 9, g = ((avg >> 8 & 255) * 8 + (px[i] >> 8 & 255)) / 9;
            int b = ((avg & 255) * 8 + (px[i] & 255)) / 9;
            out[i] = r << 16 | g << 8 | b;
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        res.setRGB(0, 0, w, h, out, 0, w);
        return res;
    }

    /** Stretches each channel so its darkest value becomes 0 and its brightest 255. */
    static BufferedImage stretchContrast(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int[] lo = {255, 255, 255}, hi = {0, 0, 0};
        for (int c : px) for (int ch = 0; ch < 3; ch++) {
            int v = c >> (16 - 8 * ch) & 255;
            lo[ch] = Math.min(lo[ch], v); hi[ch] = Math.max(hi[ch], v);
        }
        for (int i = 0; i < px.length; i++) {
            int out = 0;
            for (int ch = 0; ch < 3; ch++) {
                int v = px[i] >> (16 - 8 * ch) & 255, range = Math.max(1, hi[ch] - lo[ch]);
                out |= ((v - lo[ch]) * 255 / range) << (16 - 8 * ch);
            }
            px[i] = out;
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        res.setRGB(0, 0, w, h, px, 0, w);
        return res;
    }

    /** A plain English name for a colour, by hue, or by brightness for greys. */
    static String colourName(int rgb) {
        float[] hsb = java.awt.Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null);
        if (hsb[2] < 0.2f) return "black";
        if (hsb[1] < 0.2f) return hsb[2] > 0.8f ? "white" : "grey";
        float hue = hsb[0] * 360;
        if (hue < 15 || hue >= 345) return "red";
        if (hue < 45) return "orange";
        if (hue < 70) return "yellow";
        if (hue < 160) return "green";
        if (hue < 200) return "cyan";
        if (hue < 260) return "blue";
        if (hue < 300) return "purple";
        return "pink";
    }

    /** Pixel-wise mix of two images of one size: t = 0 gives a, t = 1 gives b. */
    static BufferedImage blend(BufferedImage a, BufferedImage b, double t) {
        int w = a.getWidth(), h = a.getHeight();
        int[] pa = a.getRGB(0, 0, w, h, null, 0, w), pb = b.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < pa.length; i++) {
            int out = 0;
            for (int ch = 0; ch < 3; ch++) {
                int s = 16 - 8 * ch;
                out |= (int) Math.round((1 - t) * (pa[i] >> s & 255) + t * (pb[i] >> s & 255)) << s;
            }
            pa[i] = out;
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        res.setRGB(0, 0, w, h, pa, 0, w);
        return res;
    }
}
