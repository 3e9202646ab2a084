package file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Decodes a {@link File} into a resource that wraps the same file.
 */
public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        // Width, height and options are ignored; the file is wrapped as given.
        return new FileResource(file);
    }

    @Override
    public boolean handles(File file, Options options) {
        // Accepts every file, so this decoder never declines a source.
        return true;
    }
}
