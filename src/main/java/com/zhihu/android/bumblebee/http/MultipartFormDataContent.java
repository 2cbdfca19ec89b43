/*
 * Writes a multipart/form-data body. Each part gets an opening boundary line, then serialized
 * headers with a Content-Disposition naming the field and file, then its content; the body ends
 * with a closing boundary. Parts sit in an ordered list built through setParts or addPart and are
 * written in insertion order. The boundary is stored as the media type's boundary parameter and
 * defaults to __END_OF_PART__, so setBoundary and setMediaType both change what writeTo emits.
 */
package com.zhihu.android.bumblebee.http;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpEncoding;
import com.google.api.client.http.HttpEncodingStreamingContent;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.StreamingContent;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

@Deprecated
public class MultipartFormDataContent extends AbstractHttpContent {

    /**
     * CRLF, the line break that separates boundary lines, headers and content in the multipart
     * framing.
     */
    private static final String NEWLINE = "\r\n";
    private static final String TWO_DASHES = "--";
    /**
     * Parts in write order. addPart rejects null, but setParts copies whatever collection it is
     * given.
     */
    private ArrayList<Part> mParts;

    public MultipartFormDataContent() {
        super(new HttpMediaType("multipart/form-data").setParameter("boundary", "__END_OF_PART__"));
        mParts = new ArrayList<Part>();
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            // Text goes through this writer in the content charset while part bytes go straight to
            // out. The writer must be flushed before each raw write, or buffered header text would
            // land after the bytes.
            Writer writer = new OutputStreamWriter(out, getCharset());
            String boundary = getBoundary();
            for (Part part : mParts) {
                // Accept-Encoding is cleared before the part's own headers are copied in, so a
                // value the part carries survives. Content-Encoding, User-Agent, Content-Type and
                // Content-Length are cleared after the copy and rebuilt from the content below.
                HttpHeaders headers = new HttpHeaders().setAcceptEncoding(null);
                if (part.getHeaders() != null) {
                    headers.fromHttpHeaders(part.getHeaders());
                }
                headers
                        .setContentEncoding(null)
                        .setUserAgent(null)
                        .setContentType(null)
                        .setContentLength(null)
                        .set(
                                "Content-Disposition",
                                "form-data; name=\"" + part.getName() + "\"; filename=\"" + part.getFileName() + "\"");
                StreamingContent streamingContent = null;
                HttpContent content = part.getContent();
                if (content != null) {
                    headers.setContentType(content.getType());
                    HttpEncoding encoding = part.getEncoding();
                    long contentLength;
                    if (encoding == null) {
                        streamingContent = content;
                        contentLength = content.getLength();
                    } else {
                        headers.setContentEncoding(encoding.getName());
                        streamingContent = new HttpEncodingStreamingContent(content, encoding);
                        contentLength = computeLength(content);
                    }
                    // A length of -1 means unknown, and in that case Content-Length stays unset.
                    if (contentLength != -1) {
                        headers.setContentLength(contentLength);
                    }
                }
                writer.write(TWO_DASHES);
                writer.write(boundary);
                writer.write(NEWLINE);
                // Writes the headers onto the writer with no log buffer and no low-level request.
                HttpHeaders.serializeHeadersForMultipartRequests(headers, null, null, writer);
                if (streamingContent != null) {
                    writer.write(NEWLINE);
                    writer.flush();
                    streamingContent.writeTo(out);
                    writer.write(NEWLINE);
                }
            }
            writer.write(TWO_DASHES);
            writer.write(boundary);
            writer.write(TWO_DASHES);
            writer.write(NEWLINE);
            writer.flush();
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException, is rethrown unchanged through rethrow,
            // since this writeTo declares no checked exception.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean retrySupported() {
        for (Part part : mParts) {
            if (part.getContent() != null && !part.getContent().retrySupported()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MultipartFormDataContent setMediaType(HttpMediaType mediaType) {
        super.setMediaType(mediaType);
        return this;
    }

    public final Collection<Part> getParts() {
        // A read-only view over the live list, so parts added later show through it.
        return Collections.unmodifiableCollection(mParts);
    }

    public MultipartFormDataContent setParts(Collection<Part> parts) {
        // Copies the given collection, so later changes to the caller's collection don't affect
        // this content.
        mParts = new ArrayList<Part>(parts);
        return this;
    }

    public MultipartFormDataContent addPart(Part part) {
        mParts.add(Preconditions.checkNotNull(part));
        return this;
    }

    public final String getBoundary() {
        return getMediaType().getParameter("boundary");
    }

    public MultipartFormDataContent setBoundary(String boundary) {
        getMediaType().setParameter("boundary", Preconditions.checkNotNull(boundary));
        return this;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }

    @Deprecated
    public static final class Part {

        private final String mName;
        private final String mFileName;
        private HttpHeaders mHeaders;
        private HttpEncoding mEncoding;
        private HttpContent mContent;

        public Part(String name, String fileName) {
            this(name, fileName, null);
        }

        public Part(String name, String fileName, HttpContent content) {
            this(name, fileName, null, content);
        }

        public Part(String name, String fileName, HttpHeaders header, HttpContent content) {
            mName = name;
            mFileName = fileName;
            setHeaders(header);
            setContent(content);
        }

        public final String getName() {
            return mName;
        }

        public final String getFileName() {
            return mFileName;
        }

        public final HttpContent getContent() {
            return mContent;
        }

        public final Part setContent(HttpContent content) {
            mContent = content;
            return this;
        }

        public final HttpHeaders getHeaders() {
            return mHeaders;
        }

        public final Part setHeaders(HttpHeaders header) {
            mHeaders = header;
            return this;
        }

        public final HttpEncoding getEncoding() {
            return mEncoding;
        }

        public final Part setEncoding(HttpEncoding encoding) {
            mEncoding = encoding;
            return this;
        }
    }
}
