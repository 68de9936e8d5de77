package com.rallazo.api.dto;

/**
 * Marks classes as DTO.
 */
public interface DtoMarker {
}
