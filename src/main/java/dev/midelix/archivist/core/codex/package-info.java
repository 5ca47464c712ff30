/**
 * Marks the core codex package as internal, outside the public API.
 */
@ApiStatus.Internal
package dev.midelix.archivist.core.codex;

import org.jetbrains.annotations.ApiStatus;
