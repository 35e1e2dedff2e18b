/*
 * Read-only content provider that serves files from the app's assets through content URIs. The URI
 * path, minus its leading slash, is the asset name. openAssetFile and openTypedAssetFile return an
 * asset descriptor, and query reports the name, a JPEG MIME type and, when known, the size. Every
 * write operation does nothing, and getType always answers image/jpeg whatever the file is.
 */
package com.valmetix.frasesmillonarias;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

    /**
     * Builds the localized "unable to open" text with the URI filled in, using the application
     * singleton's resources.
     */
    private static String buildErrorMessage(Uri uri) {
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    /**
     * Set once in onCreate, and used by every open and query call after that.
     */
    private AssetManager assets;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assets = getContext().getAssets();
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Strips the leading slash, so a path such as "/Gallery153469/a/b.jpg" becomes the asset
        // name "Gallery153469/a/b.jpg".
        String file = uri.getPath().substring(1);
        if (file != null) {
            try {
                // AssetManager.openFd works only on assets stored uncompressed, so a compressed
                // asset fails here just like a missing one.
                return assets.openFd(file);
            } catch (IOException e) {
                // Any IOException is turned into FileNotFoundException, the only checked exception
                // this method may declare.
                throw new FileNotFoundException(buildErrorMessage(uri));
            }
        }

        throw new FileNotFoundException(buildErrorMessage(uri));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // Resolves the asset exactly as openAssetFile does, and ignores the MIME filter and the
        // options.
        String file = uri.getPath().substring(1);
        if (file != null) {
            try {
                return assets.openFd(file);
            } catch (IOException e) {
                throw new FileNotFoundException(buildErrorMessage(uri));
            }
        }

        throw new FileNotFoundException(buildErrorMessage(uri));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays 0 when the asset cannot be opened; that value then selects the row without a size
        // column.
        long fileSize = 0;
        String file = uri.getPath().substring(1);
        if (file != null) {
            try {
                AssetFileDescriptor fileDescriptor = assets.openFd(file);
                if (fileDescriptor != null) {
                    fileSize = fileDescriptor.getLength();

                    try {
                        // The descriptor is opened only to read its length, so it is closed at
                        // once, and a failure to close is ignored.
                        fileDescriptor.close();
                    } catch (IOException e) {
                        // Nothing to do.
                    }
                }
            } catch (IOException e) {
                // Nothing to do.
            }
        }

        String[] columns;
        Object[] values;
        // A size of 0 means unknown, so the SIZE column is left out rather than reported as 0
        // bytes.
        if (fileSize == 0) {
            columns = new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, "_data"};
            // The display name and the "_data" column both take the last path segment, for example
            // "b.jpg" for "/Gallery153469/a/b.jpg".
            values = new Object[]{uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()};
        } else {
            columns = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, "_data"};
            values = new Object[]{uri.getLastPathSegment(), fileSize, "image/jpeg", uri.getLastPathSegment()};
        }

        // Always a single-row cursor, even when the asset does not exist.
        final MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
