/**
 * Marks this NBT package as internal API via ApiStatus.
 */
@ApiStatus.Internal
package dev.midelix.archivist.core.nbt;

import org.jetbrains.annotations.ApiStatus;
