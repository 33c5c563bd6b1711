package cn.telveza.recruit.ui.comm.scan.tools.encode;

/**
 * Encodes the index-th value of a field for a QR code's text (with that value's metadata).
 */
interface Encoder {
    CharSequence encode(CharSequence in, int index);
}
