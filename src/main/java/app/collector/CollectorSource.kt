package app.collector

/**
 * The store of session preferences whose data a ResponseMappingCollector maps into SessionUpdates
 * (mapping 1).
 */
interface CollectorSource
