/*
 * Media3 extractors factory that returns a fresh set of container extractors each time it is
 * asked. The first constructor call builds a static list of extractor classes under a lock, and
 * every later instance reuses that list. createExtractors creates one object per class through its
 * no-argument constructor, in list order. The metadata consumer of each instance is handed only to
 * FlvExtractor objects.
 */
package media.extractor;

import androidx.media3.extractor.Extractor;
import extractor.ExtractorRegistry;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.ArrayList;

import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
    /**
     * Shared by all instances and filled once. Its order is the order of the array that
     * createExtractors returns, which is the order Media3 tries the extractors when sniffing a
     * stream.
     */
    public static ArrayList extractorClasses;
    /**
     * May be null, in which case FlvExtractor objects get no consumer from this factory.
     */
    public final MetadataConsumer metadataConsumer;

    public DefaultExtractorsFactory(MetadataConsumer consumer) {
        this.metadataConsumer = consumer;
        // The lock makes the null check and the build a single step, so constructors running at
        // the same time build the list only once.
        synchronized (ExtractorRegistry.class) {
            if (extractorClasses == null) {
                // With the FLAC class present the list ends with 12 classes, eleven fixed ones
                // plus FLAC; without it, there are 11.
                ArrayList arrayList = new ArrayList();
                // Each "if (false)" never runs; it only lets the ClassNotFoundException catch compile.
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = MatroskaExtractor.FACTORY;
                    arrayList.add(MatroskaExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = FragmentedMp4Extractor.FACTORY;
                    arrayList.add(FragmentedMp4Extractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = Mp4Extractor.FACTORY;
                    arrayList.add(Mp4Extractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = Mp3Extractor.FACTORY;
                    arrayList.add(Mp3Extractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = AdtsExtractor.FACTORY;
                    arrayList.add(AdtsExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = Ac3Extractor.FACTORY;
                    arrayList.add(Ac3Extractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = TsExtractor.FACTORY;
                    arrayList.add(TsExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // This FlvExtractor is the one in this package, and it is the only entry that
                    // createExtractors configures further.
                    ExtractorsFactory factory = FlvExtractor.FACTORY;
                    arrayList.add(FlvExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = OggExtractor.FACTORY;
                    arrayList.add(OggExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = PsExtractor.FACTORY;
                    arrayList.add(PsExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    ExtractorsFactory factory = WavExtractor.FACTORY;
                    arrayList.add(WavExtractor.class.asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                try {
                    // FLAC is looked up by name, so it joins the list only when that class is on
                    // the classpath. Otherwise the exception is swallowed.
                    arrayList.add(Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class));
                } catch (ClassNotFoundException ignored) {
                }
                // The list is published only after every entry is added, so the null check above
                // never sees a half-built list.
                extractorClasses = arrayList;
            }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // The static list is set by the time any instance exists, because every constructor builds
        // it or finds it built.
        int length = extractorClasses.size();
        Extractor[] extractors = new Extractor[length];
        for (int i = 0; i < length; i++) {
            try {
                // Every call makes new extractor objects. FlvExtractor, for one, keeps its parse
                // state in fields.
                Extractor extractor = (Extractor) ((Class) extractorClasses.get(i)).getConstructor(null).newInstance(null);
                extractors[i] = extractor;
                // If the consumer is null, a new FlvExtractor keeps its own field at null.
                if (extractor instanceof FlvExtractor) {
                    MetadataConsumer consumer = this.metadataConsumer;
                    if (consumer != null) {
                        ((FlvExtractor) extractor).setMetadataConsumer(consumer);
                    }
                }
            } catch (Exception e) {
                // Any reflective failure, such as a missing public no-argument constructor or an
                // exception thrown inside one, aborts the whole call.
                throw new IllegalStateException("Unexpected error creating default extractor", e);
            }
        }
        return extractors;
    }
}
