/*
 * Glide resource holding a File, handed back unchanged by FileDecoder.
 */
package file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
