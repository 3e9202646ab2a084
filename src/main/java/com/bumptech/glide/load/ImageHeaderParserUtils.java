/*
 * Asks an ordered list of ImageHeaderParsers for an image's orientation, type or alpha flag,
 * trying one parser after another until one gives a definite answer. Each query takes one of three
 * sources: a file descriptor rewinder, an InputStream or a ByteBuffer. Each source form wraps the
 * per-parser call in a callback that puts the source back at its start afterwards, so every parser
 * reads from the same place. The FromParsers methods own the loop and its stop rule: -1 for
 * orientation, UNKNOWN for type and false for alpha all mean "try the next parser".
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A utility class for interacting with multiple {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

	public static int getOrientation(List<ImageHeaderParser> parsers,
		final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
			throws IOException {
		return getOrientationFromParsers(parsers, new IntParseCallback() {
			@Override
			public int parse(ImageHeaderParser parser) throws IOException {
				// Starts as null so the finally block skips release when opening the stream
				// throws.
				RecyclableBufferedInputStream is = null;
				try {
					is = new RecyclableBufferedInputStream(
						new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
					return parser.b(is, byteArrayPool);
				} finally {
					if (is != null) {
						is.release();
					}
					// Rewinding again in finally leaves the descriptor at its start for the next
					// parser or the caller, even when the parser throws.
					rewinder.rewindAndGet();
				}
			}
		});
	}

	public static int getOrientationFromStream(List<ImageHeaderParser> parsers,
		InputStream is,
		final ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			// A missing stream gives -1, the same value as "no parser could tell".
			return -1;
		}
		// reset() needs mark support, so streams without it are wrapped in a buffered stream
		// first.
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		// Lets every parser read up to 5 MB before the stream is reset.
		is.mark(5242880);
		// The anonymous callback can only capture an effectively final variable, and is may have
		// been reassigned above.
		final InputStream finalIs = is;
		return getOrientationFromParsers(parsers, new IntParseCallback() {
			@Override
			public int parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.b(finalIs, byteArrayPool);
				} finally {
					// Resetting to the mark in finally gives each later parser, and the caller,
					// the stream from the marked start.
					finalIs.reset();
				}
			}
		});
	}

	/**
	 * Returns the orientation
	 */
	public static int getOrientationFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer,
		final ArrayPool byteArrayPool) throws IOException {
		if (buffer == null) {
			return -1;
		}
		return getOrientationFromParsers(parsers, new IntParseCallback() {
			@Override
			public int parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.d(buffer, byteArrayPool);
				} finally {
					// Restores the buffer's position so the next parser does not begin where this
					// one stopped.
					ByteBufferUtil.rewind(buffer);
				}
			}
		});
	}

	public static int getOrientationFromParsers(List<ImageHeaderParser> parsers,
												 IntParseCallback callback) throws IOException {
		// Starting at -1 makes an empty list return -1; with parsers returning -1 and then 6, the
		// loop breaks at the second parser, returns 6, and no later parser runs.
		int result = -1;
		final int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			result = callback.parse(parser);
			if (result != -1) {
				break;
			}
		}

		return result;
	}

	/**
	 * Returns the type of the image if it can be determined, or {@code UNKNOWN} if not.
	 */
	public static ImageType getImageType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
		final ArrayPool byteArrayPool) throws IOException {
		return getImageTypeFromParsers(parsers, new ImageTypeParseCallback() {
			@Override
			public ImageType parse(ImageHeaderParser parser) throws IOException {
				RecyclableBufferedInputStream is = null;
				try {
					is = new RecyclableBufferedInputStream(
						new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
					// Only getType(is) is called, so the pool serves the buffered stream alone.
					return parser.getType(is);
				} finally {
					if (is != null) {
						is.release();
					}
					rewinder.rewindAndGet();
				}
			}
		});
	}

	public static ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers, InputStream is,
												   final ArrayPool byteArrayPool)
			throws IOException {
		if (is == null) {
			return ImageType.UNKNOWN;
		}
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		// Lets every parser read up to 5 MB before the stream is reset.
		is.mark(5242880);
		final InputStream finalIs = is;
		return getImageTypeFromParsers(parsers, new ImageTypeParseCallback() {
			@Override
			public ImageType parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.getType(finalIs);
				} finally {
					finalIs.reset();
				}
			}
		});
	}

	/**
	 * Unlike the other buffer methods, this takes no ArrayPool, since getType reads the buffer
	 * directly.
	 */
	public static ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
			throws IOException {
		if (buffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		return getImageTypeFromParsers(parsers, new ImageTypeParseCallback() {
			@Override
			public ImageType parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.getType(buffer);
				} finally {
					ByteBufferUtil.rewind(buffer);
				}
			}
		});
	}

	/**
	 * The first result other than UNKNOWN wins, and an empty list or all-UNKNOWN answers give
	 * UNKNOWN.
	 */
	public static ImageType getImageTypeFromParsers(List<ImageHeaderParser> parsers, ImageTypeParseCallback callback)
			throws IOException {
		final int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			ImageType result = callback.parse(parser);
			if (result != ImageType.UNKNOWN) {
				return result;
			}
		}
		return ImageType.UNKNOWN;
	}

	public static boolean hasAlpha(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
		final ArrayPool byteArrayPool) throws IOException {
		return hasAlphaFromParsers(parsers, new BooleanParseCallback() {
			@Override
			public boolean parse(ImageHeaderParser parser) throws IOException {
				RecyclableBufferedInputStream is = null;
				try {
					is = new RecyclableBufferedInputStream(
						new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
					return parser.f(is, byteArrayPool);
				} finally {
					if (is != null) {
						is.release();
					}
					rewinder.rewindAndGet();
				}
			}
		});
	}

	public static boolean hasAlphaFromStream(List<ImageHeaderParser> parsers, InputStream is,
												   final ArrayPool byteArrayPool)
			throws IOException {
		if (is == null) {
			return false;
		}
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}

		// Lets every parser read up to 5 MB before the stream is reset.
		is.mark(5242880);
		final InputStream finalIs = is;
		return hasAlphaFromParsers(parsers, new BooleanParseCallback() {
			@Override
			public boolean parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.f(finalIs, byteArrayPool);
				} finally {
					finalIs.reset();
				}
			}
		});
	}

	/**
	 * Buffers go to parser method c, while streams and descriptors go to f.
	 */
	public static boolean hasAlphaFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool)
			throws IOException {
		if (buffer == null) {
			return false;
		}
		return hasAlphaFromParsers(parsers, new BooleanParseCallback() {
			@Override
			public boolean parse(ImageHeaderParser parser) throws IOException {
				try {
					return parser.c(buffer, byteArrayPool);
				} finally {
					ByteBufferUtil.rewind(buffer);
				}
			}
		});
	}

	public static boolean hasAlphaFromParsers(List<ImageHeaderParser> parsers, BooleanParseCallback callback)
			throws IOException {
		final int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			boolean result = callback.parse(parser);
			// A false answer does not end the search, so false comes back only when no parser
			// returned true or the list is empty.
			if (result) {
				return result;
			}
		}
		return false;
	}

	/**
	 * Each callback runs the query against one parser, and the loop methods call it once per
	 * parser in list order.
	 */
	public interface ImageTypeParseCallback {
		ImageType parse(ImageHeaderParser parser) throws IOException;
	}

	public interface IntParseCallback {
		int parse(ImageHeaderParser parser) throws IOException;
	}

	public interface BooleanParseCallback {
		boolean parse(ImageHeaderParser parser) throws IOException;
	}
}
