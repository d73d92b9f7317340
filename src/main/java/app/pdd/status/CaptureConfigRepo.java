/*
 * Subclass of ConfigRepo that adds no members of its own.
 */
package app.pdd.status;

import in.dortavel.pdd.common.remote.repo.ConfigRepo;

public final class CaptureConfigRepo extends ConfigRepo {
}
