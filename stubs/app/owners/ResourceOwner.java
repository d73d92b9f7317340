package app.owners;

import java.util.Map;

import app.resources.Resource;

/** Stand-in for a library owner of named resources, all released when it is cleared (app.camera.TaskRunner kind 19). */
public class ResourceOwner {
    public Map<String, Resource> resources;
}
