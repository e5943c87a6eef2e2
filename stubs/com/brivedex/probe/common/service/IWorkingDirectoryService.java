/* Stand-in for the SDK interface com.brivedex.probe.common.service.IWorkingDirectoryService, written from this project's calls. */
package com.brivedex.probe.common.service;

import java.io.File;

public interface IWorkingDirectoryService {
    File getWorkingDir();
}
