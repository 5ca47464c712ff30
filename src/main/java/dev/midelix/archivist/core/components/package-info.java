/**
 * Marks this component package as internal API via ApiStatus.
 */
@ApiStatus.Internal
package dev.midelix.archivist.core.components;

import org.jetbrains.annotations.ApiStatus;
