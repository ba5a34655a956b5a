/*
 * Stand-in for the app's video backend: writes frames as an MP4 file with an H.264 video track
 * (constrained baseline, every frame an IDR picture of uncompressed I_PCM macroblocks), which the
 * app's player (media3) can play. JDK only.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Mp4 {
    private Mp4() {
    }

    /** Frames of one size (each side cut down to a multiple of 16), shown [fps] per second. */
    static byte[] h264(List<BufferedImage> frames, int fps) {
        int w = frames.get(0).getWidth() / 16 * 16, h = frames.get(0).getHeight() / 16 * 16;
        if (w < 16 || h < 16) throw new IllegalArgumentException("frames smaller than 16x16");
        byte[] sps = nal(0x67, sps(w, h)), pps = nal(0x68, pps());
        List<byte[]> samples = new ArrayList<>();
        for (int i = 0; i < frames.size(); i++) samples.add(nal(0x65, slice(frames.get(i), w, h, i)));
        return mux(w, h, fps, sps, pps, samples);
    }

    // ---- H.264 ----------------------------------------------------------------------------------

    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        void u(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((value >>> i) & 1);
                if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            }
        }

        void ue(int value) {
            int v = value + 1, len = 32 - Integer.numberOfLeadingZeros(v);
            u(0, len - 1);
            u(v, len);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (n != 0) u(0, 1);
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }

    private static byte[] sps(int w, int h) {
        Bits b = new Bits();
        b.u(66, 8);          // profile: baseline
        b.u(0xC0, 8);        // constraint_set0 and set1: constrained baseline
        b.u(40, 8);          // level 4.0
        b.ue(0);             // seq_parameter_set_id
        b.ue(0);             // log2_max_frame_num_minus4
        b.ue(2);             // pic_order_cnt_type: output in decoding order
        b.ue(1);             // max_num_ref_frames
        b.u(0, 1);           // gaps_in_frame_num_value_allowed_flag
        b.ue(w / 16 - 1);
        b.ue(h / 16 - 1);
        b.u(1, 1);           // frame_mbs_only_flag
        b.u(1, 1);           // direct_8x8_inference_flag
        b.u(0, 1);           // frame_cropping_flag
        b.u(0, 1);           // vui_parameters_present_flag
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);             // pic_parameter_set_id
        b.ue(0);             // seq_parameter_set_id
        b.u(0, 1);           // entropy_coding_mode_flag: CAVLC
        b.u(0, 1);           // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);             // num_slice_groups_minus1
        b.ue(0);             // num_ref_idx_l0_default_active_minus1
        b.ue(0);             // num_ref_idx_l1_default_active_minus1
        b.u(0, 1);           // weighted_pred_flag
        b.u(0, 2);           // weighted_bipred_idc
        b.se(0);             // pic_init_qp_minus26
        b.se(0);             // pic_init_qs_minus26
        b.se(0);             // chroma_qp_index_offset
        b.u(0, 1);           // deblocking_filter_control_present_flag
        b.u(0, 1);           // constrained_intra_pred_flag
        b.u(0, 1);           // redundant_pic_cnt_present_flag
        return b.trailing();
    }

    /** One IDR picture: every macroblock I_PCM, its samples in limited-range BT.601 YCbCr. */
    private static byte[] slice(BufferedImage img, int w, int h, int index) {
        Bits b = new Bits();
        b.ue(0);             // first_mb_in_slice
        b.ue(7);             // slice_type: I (all slices)
        b.ue(0);             // pic_parameter_set_id
        b.u(0, 4);           // frame_num (0 in an IDR picture)
        b.ue(index & 0xFFFF); // idr_pic_id, different for consecutive IDR pictures
        b.u(0, 1);           // no_output_of_prior_pics_flag
        b.u(0, 1);           // long_term_reference_flag
        b.se(0);             // slice_qp_delta
        int[] y = new int[256], cb = new int[64], cr = new int[64];
        for (int my = 0; my < h / 16; my++) {
            for (int mx = 0; mx < w / 16; mx++) {
                for (int i = 0; i < 64; i++) { cb[i] = 0; cr[i] = 0; }
                for (int py = 0; py < 16; py++) {
                    for (int px = 0; px < 16; px++) {
                        int rgb = img.getRGB(mx * 16 + px, my * 16 + py);
                        int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, bl = rgb & 255;
                        y[py * 16 + px] = 16 + (66 * r + 129 * g + 25 * bl + 128) / 256;
                        cb[(py / 2) * 8 + px / 2] += 128 + (-38 * r - 74 * g + 112 * bl + 128) / 256;
                        cr[(py / 2) * 8 + px / 2] += 128 + (112 * r - 94 * g - 18 * bl + 128) / 256;
                    }
                }
                b.ue(25);    // mb_type: I_PCM
                b.align();   // pcm_alignment_zero_bits
                for (int v : y) b.u(v, 8);
                for (int v : cb) b.u((v + 2) / 4, 8);
                for (int v : cr) b.u((v + 2) / 4, 8);
            }
        }
        return b.trailing();
    }

    /** A NAL unit: its header byte, then the payload with emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(rbsp.length + rbsp.length / 64 + 1);
        out.write(header);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 255;
            if (zeros >= 2 && v <= 3) { out.write(3); zeros = 0; }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    // ---- MP4 ------------------------------------------------------------------------------------

    private static final class Box {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Box i32(long v) { out.write((int) (v >>> 24)); out.write((int) (v >>> 16)); out.write((int) (v >>> 8)); out.write((int) v); return this; }
        Box i16(int v) { out.write(v >>> 8); out.write(v); return this; }
        Box i8(int v) { out.write(v); return this; }
        Box zeros(int count) { for (int i = 0; i < count; i++) out.write(0); return this; }
        Box bytes(byte[] b) { out.write(b, 0, b.length); return this; }
        Box text(String s) { return bytes(s.getBytes(StandardCharsets.US_ASCII)); }
        Box matrix() { return i32(0x10000).i32(0).i32(0).i32(0).i32(0x10000).i32(0).i32(0).i32(0).i32(0x40000000); }

        byte[] box(String type) {
            byte[] body = out.toByteArray();
            return new Box().i32(body.length + 8).text(type).bytes(body).out.toByteArray();
        }
    }

    private static byte[] full(String type, int version, int flags, Box body) {
        byte[] b = body.out.toByteArray();
        return new Box().i32((version << 24) | flags).bytes(b).box(type);
    }

    private static byte[] mux(int w, int h, int fps, byte[] sps, byte[] pps, List<byte[]> samples) {
        byte[] ftyp = new Box().text("isom").i32(0x200).text("isom").text("iso2").text("avc1").text("mp41").box("ftyp");
        Box media = new Box();
        for (byte[] s : samples) media.i32(s.length).bytes(s);
        byte[] mdat = media.box("mdat");
        int timescale = 90000, delta = timescale / fps, n = samples.size();
        long durationMs = 1000L * n / fps;

        byte[] avcC = new Box().i8(1).i8(sps[1]).i8(sps[2]).i8(sps[3]).i8(0xFF).i8(0xE1).i16(sps.length).bytes(sps)
                .i8(1).i16(pps.length).bytes(pps).box("avcC");
        byte[] avc1 = new Box().zeros(6).i16(1).zeros(16).i16(w).i16(h).i32(0x480000).i32(0x480000).i32(0).i16(1)
                .zeros(32).i16(0x18).i16(0xFFFF).bytes(avcC).box("avc1");
        byte[] stsd = full("stsd", 0, 0, new Box().i32(1).bytes(avc1));
        byte[] stts = full("stts", 0, 0, new Box().i32(1).i32(n).i32(delta));
        byte[] stsc = full("stsc", 0, 0, new Box().i32(1).i32(1).i32(n).i32(1));
        Box sizes = new Box().i32(0).i32(n);
        for (byte[] s : samples) sizes.i32(s.length + 4);
        byte[] stsz = full("stsz", 0, 0, sizes);
        byte[] stco = full("stco", 0, 0, new Box().i32(1).i32(ftyp.length + 8));
        byte[] stbl = new Box().bytes(stsd).bytes(stts).bytes(stsc).bytes(stsz).bytes(stco).box("stbl");
        byte[] dinf = new Box().bytes(full("dref", 0, 0, new Box().i32(1).bytes(full("url ", 0, 1, new Box())))).box("dinf");
        byte[] minf = new Box().bytes(full("vmhd", 0, 1, new Box().zeros(8))).bytes(dinf).bytes(stbl).box("minf");
        byte[] mdhd = full("mdhd", 0, 0, new Box().i32(0).i32(0).i32(timescale).i32((long) n * delta).i16(0x55C4).i16(0));
        byte[] hdlr = full("hdlr", 0, 0, new Box().i32(0).text("vide").zeros(12).text("VideoHandler").i8(0));
        byte[] mdia = new Box().bytes(mdhd).bytes(hdlr).bytes(minf).box("mdia");
        byte[] tkhd = full("tkhd", 0, 3, new Box().i32(0).i32(0).i32(1).i32(0).i32(durationMs).zeros(8).i16(0).i16(0)
                .i16(0).i16(0).matrix().i32((long) w << 16).i32((long) h << 16));
        byte[] trak = new Box().bytes(tkhd).bytes(mdia).box("trak");
        byte[] mvhd = full("mvhd", 0, 0, new Box().i32(0).i32(0).i32(1000).i32(durationMs).i32(0x10000).i16(0x100)
                .zeros(10).matrix().zeros(24).i32(2));
        byte[] moov = new Box().bytes(mvhd).bytes(trak).box("moov");
        return new Box().bytes(ftyp).bytes(mdat).bytes(moov).out.toByteArray();
    }
}
