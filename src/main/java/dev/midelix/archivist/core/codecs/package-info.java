/**
 * Marks the core codecs package as internal, outside the public API.
 */
@ApiStatus.Internal
package dev.midelix.archivist.core.codecs;

import org.jetbrains.annotations.ApiStatus;
