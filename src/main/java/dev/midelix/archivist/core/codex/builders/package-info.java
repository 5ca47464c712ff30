/**
 * Marks this builder package as internal API through the JetBrains ApiStatus annotation.
 */
@ApiStatus.Internal
package dev.midelix.archivist.core.codex.builders;

import org.jetbrains.annotations.ApiStatus;
